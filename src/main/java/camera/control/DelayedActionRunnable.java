/*
 * A runnable whose kind selects one deferred action on the target: finishing a Camera2Control's
 * pending completer, cancelling a scheduled future, showing an overlay view with a short scale and
 * fade animation while a coroutine is launched, dispatching a saved hover-exit event, or, for any
 * other kind, a conditional call on a messaging object. Each case casts target to its own type, so
 * callers must pair kind and target correctly.
 */
package camera.control;

import adapter.FutureAdapter;

import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import app.translate.GlobalEvents;

import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.floating_translate.TranslateService$i;
import com.google.firebase.messaging.FirebaseMessaging;

import compose.HostView;

import coroutines.Launcher;

import java.util.concurrent.ScheduledFuture;

import runtime.Intrinsics;

public final class DelayedActionRunnable
        implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {

            // completes the pending options completer
            case 0: {
                Camera2Control control =
                        (Camera2Control) target;
                FutureAdapter.Completer<Void> completer =
                        control.pendingCompleter;
                // The completer may already be null because a newer update or a deactivation
                // failed it; the finished future is then ignored.
                if (completer != null) {
                    completer.set(null);
                    // Cleared so a later update or deactivation finds no completer left to fail.
                    control.pendingCompleter = null;
                }
                return;
            }

            case 1: {
                ((ScheduledFuture<?>) target)
                        .cancel(true);
                return;
            }

            // shows the overlay view with a scale-in animation
            case 2: {
                TranslateService service =
                        (TranslateService) target;

                GlobalEvents events =
                        TranslateService.LOG_TAG;

                Intrinsics.checkNotNullParameter(service, "this$0");

                // 4 is View.INVISIBLE and 0 is View.VISIBLE: the placeholder is hidden while the
                // overlay is shown.
                service.getBinding()
                        .placeholderView
                        .setVisibility(4);

                // The overlay starts at half size and fully transparent. The animation below grows
                // it from 0.5 to 1.0 scale and fades it from 0 to 1 alpha over 120 ms, slowing
                // down as it ends.
                service.getBinding()
                        .overlayView
                        .setScaleX(.5f);

                service.getBinding()
                        .overlayView
                        .setScaleY(.5f);

                service.getBinding()
                        .overlayView
                        .setAlpha(.0f);

                service.getBinding()
                        .overlayView
                        .setVisibility(0);

                TranslateService$i coroutine =
                        new TranslateService$i(
                                service,
                                null
                        );

                // The coroutine is launched in the service's scope before the animation starts.
                Launcher.launch(
                        service.serviceScope,
                        null,
                        null,
                        coroutine,
                        3
                );

                service.getBinding()
                        .overlayView
                        .animate()
                        .alpha(1.0f)
                        .scaleY(1.0f)
                        .scaleX(1.0f)
                        .setInterpolator(
                                new DecelerateInterpolator())
                        .setDuration(120L)
                        .start();

                return;
            }

            // dispatches the pending hover exit event
            case 3: {

                HostView controller =
                        (HostView) target;

                // Cleared first, so a new exit can be scheduled even if the dispatch below throws.
                controller.hoverExitScheduled = false;

                MotionEvent event =
                        controller.previousHoverEvent;

                // Throws if no hover event was saved.
                Intrinsics.checkNotNull(event);

                // 10 is MotionEvent.ACTION_HOVER_EXIT. The saved event is dispatched only if it is
                // still an exit; any other action throws IllegalStateException.
                if (event
                        .getActionMasked()
                        == 10) {

                    controller.dispatchHoverEvent(event);

                } else {

                    throw new IllegalStateException(
                            "The ACTION_HOVER_EXIT event was not cleared."
                                    .toString()
                    );
                }

                return;
            }

            default: {

                FirebaseMessaging messaging =
                        (FirebaseMessaging) target;

                if (messaging.g.b()) {
                    messaging.f();
                }
            }
        }
    }
}
