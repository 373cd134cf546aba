/*
 * A callback that casts its context per method. A failure shows a short toast. An activity result
 * fills a voice translator's input with the first recognized phrase and starts translating it. A
 * resolver request chooses by kind: kind 0 queues an options update on a Camera2Control, kind 2
 * ties a completer to another future's completion, and any other kind stores the completer on a
 * view object.
 */
package camera.control;

import activity.ResultCallback;
import activity.ResultData;

import adapter.FutureAdapter;

import android.content.Context;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import callbacks.CompleterRunnable;

import collections.ListUtils;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import executor.CameraExecutors;
import executor.DirectExecutor;

import future.ObservableFuture;

import java.util.ArrayList;

import runtime.Intrinsics;

import tasks.FailureListener;

public final class ResultCallbackHandler
        implements FutureAdapter.Resolver, FailureListener, ResultCallback {

    public final int kind;
    public final Object context;

    public ResultCallbackHandler(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        Context ctx = (Context) context;
        Intrinsics.checkNotNullParameter(ctx, "$context");
        // The exception itself is ignored; the user sees only a generic message.
        Toast.makeText(ctx,
                ctx.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(Object o) {
        ResultData result = (ResultData) o;
        VoiceTranslatorFragment fragment = (VoiceTranslatorFragment) context;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // A result without an intent, or an intent without EXTRA_RESULTS, yields null, and nothing
        // happens.
        ArrayList<String> matches = (result.intent != null)
                ? result.intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                : null;

        if (matches != null) {
            // Only the first match is used; an empty list gives null and is skipped.
            String text = ListUtils.firstOrNull(matches);
            if (text != null) {
                // The text is shown in the input field before translation begins.
                fragment.getBinding().inputText.setText(text);
                fragment.startTranslation(text);
            }
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                Camera2Control control = (Camera2Control) context;
                control.getClass();
                // TaskRunnable type 0 performs the same completer replacement as
                // OptionsUpdateRunnable kind 0, on the control's executor.
                control.executor.execute(new TaskRunnable(control, 0, completer));
                return "addCaptureRequestOptions";
            }
            case 2: {
                ObservableFuture future =
                        ((ObservableFuture) context);

                CompleterRunnable action = new CompleterRunnable(1, completer);

                DirectExecutor executor =
                        CameraExecutors.directExecutor();

                // The action is registered on the source future, so this completer is handled once
                // that future finishes.
                future.addListener(action, executor);

                // The label embeds the source future's string form.
                return "transformVoidFuture ["
                        + future + "]";
            }
            default: {
                ((androidx.camera.view.e_2) context)
                        .k
                        .set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
        }
    }
}
