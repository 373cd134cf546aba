package app.translate.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.events.store.StoreTask;
import app.translate.GlobalEvents;

import camera.CapturePipeline;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.ServiceVoiceActivity;

import components.DependencyContainer;
import components.QualifiedKey;
import components.ServiceFactory;

import coroutines.CompletableResult;

import futures.CallbackFutures;

import heartbeat.HeartbeatConsumer;
import heartbeat.HeartbeatManager;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import platform.PlatformApp;

import result.ResultCallback;
import result.ResultData;

import sync.SyncGuard;

import tasks.FailureListener;

import useragent.UserAgentSource;

/**
 * Each method casts target to the type it needs, so target must match the callback this instance
 * is registered as.
 */
public final class ServiceCallback implements FailureListener, ResultCallback, SyncGuard.Section, ServiceFactory, CallbackFutures.Resolver {
    public final Object target;

    public ServiceCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        ResultData result = (ResultData) obj;
        CompletableResult<String> pendingResult = ServiceVoiceActivity.pendingResult;
        ServiceVoiceActivity serviceVoiceActivity = (ServiceVoiceActivity) this.target;
        Intrinsics.checkNotNullParameter(serviceVoiceActivity, "this$0");
        Intent intent = result.data;
        // Only the first speech recognition result is used. A missing intent, missing extra or
        // empty list counts as no result.
        ArrayList<String> stringArrayListExtra = intent != null ? intent.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
        if (stringArrayListExtra == null || stringArrayListExtra.isEmpty()) {
            CompletableResult<String> pending = ServiceVoiceActivity.pendingResult;
            if (pending != null) {
                pending.complete(null);
            }
            // With no result, the pending future is completed with null and cleared. With a
            // result, it stays set after completion.
            ServiceVoiceActivity.pendingResult = null;
        } else {
            String str = stringArrayListExtra.get(0);
            CompletableResult<String> pending = ServiceVoiceActivity.pendingResult;
            if (pending != null) {
                pending.complete(str);
            }
        }
        ((GlobalEvents) serviceVoiceActivity.settingsLazy.getValue()).getClass();
        // Runs in both cases: language selection mode is turned off and show is set before the
        // activity closes.
        GlobalEvents.setSelectLangAction(false);
        GlobalEvents.INSTANCE.getClass();
        GlobalEvents.setShow(true);
        serviceVoiceActivity.finish();
    }

    @Override
    public final Object getValue() {
        return ((StoreTask) this.target).execute();
    }

    @Override
    public Object create(DependencyContainer container) {
        Context context = (Context) container.get(Context.class);
        // The executor is looked up by the qualified key held in target, so target must be a
        // QualifiedKey here.
        return new HeartbeatManager(context, container.get(PlatformApp.class).getPersistenceKey(), container.getAll(HeartbeatConsumer.class), container.getProvider(UserAgentSource.class), (Executor) container.getQualified((QualifiedKey) this.target));
    }

    @Override
    public final void onError(Exception exc) {
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.toast_serice_error_message), 0).show();
    }

    @Override
    public final Object attachCompleter(CallbackFutures.Completer completer) {
        ((CapturePipeline.PostCaptureStep) this.target).owner.controller.invokePostCapture();
        // The future is resolved with null as soon as the post-capture call returns. The returned
        // string only labels the future.
        completer.set(null);
        return "invokePostCaptureFuture";
    }
}
