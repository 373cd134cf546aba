/*
 * Forwards each touch to the service's drag handling without consuming it; the listener adds no
 * logic of its own and keeps no state beyond the service reference.
 */
package app.floating.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brinotix.utranslate.floating_translate.TranslateService;

public final class WidgetTouchPassListener implements View.OnTouchListener {
    public final TranslateService service;

    public WidgetTouchPassListener(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TranslateService service = this.service;
        service.onDragTouch(motionEvent);
        return false;
    }
}
