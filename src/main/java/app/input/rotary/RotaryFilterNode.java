/*
 * A Compose modifier node that hands each rotary scroll event to one of two optional handler
 * functions, one for the pre-pass and one for the main pass.
 */
package app.input.rotary;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class RotaryFilterNode extends Modifier.Node implements RotaryEventFilter {
    /**
     * Both handlers are public and mutable, so they can be replaced on a live node; an unset
     * handler makes its pass return false.
     */
    public Function1<? super RotaryScrollEvent, Boolean> preRotaryHandler;
    public Function1<? super RotaryScrollEvent, Boolean> rotaryHandler;

    // Not meant to be used; always throws.
    public RotaryFilterNode() {
        throw null;
    }

    // Creates a node with no handlers set.
    public RotaryFilterNode(int i) {
    }

    @Override // app.input.rotary.RotaryEventFilter
    public final boolean filterPreRotaryScroll(RotaryScrollEvent event) {
        Function1<? super RotaryScrollEvent, Boolean> function1 = this.preRotaryHandler;
        return function1 != null ? function1.invoke(event).booleanValue() : false;
    }

    @Override // app.input.rotary.RotaryEventFilter
    public final boolean filterRotaryScroll(RotaryScrollEvent event) {
        Function1<? super RotaryScrollEvent, Boolean> function1 = this.rotaryHandler;
        return function1 != null ? function1.invoke(event).booleanValue() : false;
    }
}
