/*
 * Tells a short press on the floating button apart from a drag, and hands every event on to the
 * service's drag handling. The press time is kept in a Ref.LongRef passed in by the caller, so the
 * caller also holds that value.
 */
package app.floating.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brinotix.utranslate.floating_translate.TranslateService;

import kotlin.jvm.internal.Ref;

public final class DragToggleTouchListener implements View.OnTouchListener {
    /**
     * Written on each press and read on release. A release with no earlier press is measured
     * against whatever value is stored.
     */
    public final Ref.LongRef downTime;
    public final TranslateService service;

    public DragToggleTouchListener(Ref.LongRef timestampHolder, TranslateService translateService) {
        this.downTime = timestampHolder;
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Ref.LongRef downTime = this.downTime;
        TranslateService service = this.service;
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Other actions only reach onDragTouch.
        if (action != 0) {
            if (action == 1) {
                // A short press counts as a click, a longer one ends a drag
                if (System.currentTimeMillis() - downTime.element < 300L) {
                    service.onWidgetClick();
                } else {
                    service.startHideButtonJob();
                }
            }
        } else {
            service.unhideFloatingButton();
            downTime.element = System.currentTimeMillis();
        }
        service.onDragTouch(motionEvent);
        // Returning true consumes every event, moves included, so the view gets none of them.
        return true;
    }
}
