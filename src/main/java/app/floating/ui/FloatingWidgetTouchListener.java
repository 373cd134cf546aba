package app.floating.ui;

import app.binding.NativeAdBinding;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.brinotix.utranslate.floating_translate.TranslateService;

/**
 * Makes the floating window focusable only while touches land on the widget, so the keyboard can
 * be used there without blocking the rest of the screen.
 */
public final class FloatingWidgetTouchListener implements View.OnTouchListener {
    public final TranslateService service;

    public FloatingWidgetTouchListener(TranslateService translateService) {
        this.service = translateService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TranslateService service = this.service;
        View root = service.getBinding().root;
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        Rect rect = new Rect();
        int[] location = new int[2];
        root.getDrawingRect(rect);
        root.getLocationOnScreen(location);
        // getDrawingRect gives view-local bounds, while raw touch points are screen coordinates.
        // For example, bounds 0,0,300,200 at screen location (50,400) become 50,400,350,600.
        rect.offset(location[0], location[1]);
        if (rect.contains(rawX, rawY)) {
            // Touch inside the widget: let the window take focus (watch outside touch, not touch modal)
            if (!service.isWindowShown) {
                WindowManager.LayoutParams params = service.params;
                params.flags = 262176;
                ViewManager manager = service.windowManager;
                // With no window manager, the flags and isWindowShown still change, but the window
                // keeps its old layout.
                if (manager != null) {
                    NativeAdBinding binding = service.getBinding();
                    manager.updateViewLayout(binding.root, service.params);
                }
                service.isWindowShown = true;
            }
        } else if (service.isWindowShown) {
            // Touch outside the widget: make the window not focusable and hide the keyboard
            WindowManager.LayoutParams params = service.params;
            params.flags = 8;
            ViewManager manager = service.windowManager;
            if (manager != null) {
                NativeAdBinding binding = service.getBinding();
                manager.updateViewLayout(binding.root, service.params);
            }
            service.isWindowShown = false;
            NativeAdBinding binding = service.getBinding();
            service.getInputMethodManager()
                    .hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);
        }
        // Every touch reaches onDragTouch. Returning false leaves the event to the view.
        service.onDragTouch(motionEvent);
        return false;
    }
}
