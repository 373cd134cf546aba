package app.floating.ui;

import android.view.MotionEvent;
import android.view.View;

import com.brinotix.utranslate.floating_translate.TranslateService;

/**
 * Relays every touch to the service's onDragTouch and never consumes it, so the view keeps its
 * normal behavior.
 */
public final class WidgetTouchRelayListener implements View.OnTouchListener {
    public final TranslateService service;

    public WidgetTouchRelayListener(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TranslateService service = this.service;
        service.onDragTouch(motionEvent);
        return false;
    }
}
