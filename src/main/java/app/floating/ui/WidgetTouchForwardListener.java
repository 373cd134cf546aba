/*
 * Passes every touch on a widget view to the service's onDragTouch and returns false, so the event
 * stays unconsumed and the view keeps its own handling.
 */
package app.floating.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brinotix.utranslate.floating_translate.TranslateService;

public final class WidgetTouchForwardListener implements View.OnTouchListener {
    public final TranslateService service;

    public WidgetTouchForwardListener(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TranslateService service = this.service;
        service.onDragTouch(motionEvent);
        return false;
    }
}
