/*
 * Declares a pre-pass and a main pass over rotary scroll events, each answering with a boolean.
 */
package app.input.rotary;

import V0.j;

public interface RotaryEventFilter extends j {
    boolean filterPreRotaryScroll(RotaryScrollEvent rotaryScrollEvent);

    boolean filterRotaryScroll(RotaryScrollEvent rotaryScrollEvent);
}
