/*
 * Decides, on each action-1 touch, whether the tap opens the widget for typing or pastes the
 * clipboard into it and translates it. It reads the first clipboard item's text, then measures the
 * time since the service's lastClickTime against 400 ms. The listener keeps no state of its own.
 * lastClickTime, windowJob, params and isWindowShown all live on the TranslateService, and both
 * branches read and rewrite them, so any other code using those fields sees what this listener
 * set.
 */
package app.floating.ui;

import app.binding.NativeAdBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import com.brinotix.utranslate.floating_translate.TranslateService;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class ClipboardPasteTouchListener implements View.OnTouchListener {
    public final TranslateService service;

    public ClipboardPasteTouchListener(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TranslateService service = this.service;
        // Only events with action 1 do anything; every other action falls straight through to
        // return false.
        if (motionEvent.getAction() == 1) {
            ClipData primaryClip = service.getClipboardManager().getPrimaryClip();
            ClipData.Item clipItem;
            CharSequence clipText;
            String text;
            // text is null when there is no primary clip, its first item is null, or that item has
            // no text. Null text forces the first-tap branch even inside the 400 ms window.
            if (primaryClip != null && (clipItem = primaryClip.getItemAt(0)) != null && (clipText = clipItem.getText()) != null) {
                text = clipText.toString();
            } else {
                text = null;
            }
            // Example: a first tap at t=1000 stores 1000. A second tap at t=1300 gives 300, under
            // 400, so it pastes if there is clipboard text. At t=1500 the gap is 500, so that tap
            // counts as a new first tap.
            long elapsed = System.currentTimeMillis() - service.lastClickTime;
            CoroutineScope scope = service.getServiceScope();
            if (elapsed < 400L && text != null) {
                // A second tap shortly after the first pastes the clipboard and translates it
                Job tapJob = service.windowJob;
                // The job launched by the first tap is cancelled before windowJob is cleared;
                // windowJob may be null when nothing is pending.
                if (tapJob != null) {
                    tapJob.cancel((CancellationException) null);
                }
                service.windowJob = null;
                service.lastClickTime = 0L;
                // The same string goes into the input field and to TranslateTextCoroutine, so the
                // translation does not depend on reading the field back.
                service.getBinding().inputField.setText(text);
                service.getBinding().inputField.clearFocus();
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TranslateTextCoroutine(service, text));
            } else {
                WindowManager.LayoutParams params = service.params;
                // This is the same flags value FloatingWidgetTouchListener sets for a touch inside
                // the widget; softInputMode is set here as well.
                params.flags = 262176;
                params.softInputMode = 4;
                ViewManager manager = service.windowManager;
                if (manager != null) {
                    NativeAdBinding binding = service.getBinding();
                    manager.updateViewLayout(binding.root, service.params);
                }
                service.isWindowShown = true;
                // The time is stored on a first tap and cleared after a paste, so three quick taps paste once and the
                // third starts a new cycle.
                service.lastClickTime = System.currentTimeMillis();
                // The job is kept in windowJob so a second tap can cancel it.
                service.windowJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DetectDoubleClickCoroutine(service));
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
