/*
 * Blocks touch input on any view it is set on, and holds no state.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;

import kotlin.reflect.KProperty;

public final class TouchBlockListener implements View.OnTouchListener {
    // Consumes every touch event
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KProperty[] kPropertyArr;
        // Returning true skips the view's own touch handling, so its clicks never fire.
        return true;
    }
}
