package app.translate.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;

import app.translate.GlobalEvents;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.floating_translate.ServiceVoiceActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Each method casts target to the type it needs, so target must match the callback this instance
 * is registered as.
 */
public final class ServiceCallback implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    public final Object target;

    public ServiceCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        CompletableDeferred<String> pendingResult = ServiceVoiceActivity.pendingResult;
        ServiceVoiceActivity serviceVoiceActivity = (ServiceVoiceActivity) this.target;
        Intrinsics.checkNotNullParameter(serviceVoiceActivity, "this$0");
        Intent intent = result.getData();
        // Only the first speech recognition result is used. A missing intent, missing extra or
        // empty list counts as no result.
        ArrayList<String> stringArrayListExtra = intent != null ? intent.getStringArrayListExtra("android.speech.extra.RESULTS") : null;
        if (stringArrayListExtra == null || stringArrayListExtra.isEmpty()) {
            CompletableDeferred<String> pending = ServiceVoiceActivity.pendingResult;
            if (pending != null) {
                pending.complete(null);
            }
            // With no result, the pending future is completed with null and cleared. With a
            // result, it stays set after completion.
            ServiceVoiceActivity.pendingResult = null;
        } else {
            String str = stringArrayListExtra.get(0);
            CompletableDeferred<String> pending = ServiceVoiceActivity.pendingResult;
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
    public final void onFailure(Exception exc) {
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.toast_serice_error_message), 0).show();
    }
}
