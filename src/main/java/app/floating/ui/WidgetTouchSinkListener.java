/*
 * Sends every touch event to TranslateService.onDragTouch and returns false, so the touched view
 * still receives and handles the same event afterwards.
 */
package app.floating.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brinotix.utranslate.floating_translate.TranslateService;

public final class WidgetTouchSinkListener implements View.OnTouchListener {
    public final TranslateService service;

    public WidgetTouchSinkListener(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TranslateService service = this.service;
        service.onDragTouch(motionEvent);
        return false;
    }
}
