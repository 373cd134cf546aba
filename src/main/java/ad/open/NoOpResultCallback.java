/*
 * Provides one shared two-argument callback that accepts a load result and does nothing with it
 * beyond rejecting a null slot.
 */
package ad.open;

import ads.mediation.AdGms;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultCallback extends Lambda implements Function2 {

    public static final NoOpResultCallback NO_OP = new NoOpResultCallback(2);

    @Override
    public Object invoke(Object param1, Object param2) {
        // The generic entry unboxes the flag, so a null Boolean throws NullPointerException.
        this.invoke((AdGms) param1, ((Boolean) param2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AdGms m, boolean f) {
        Intrinsics.checkNotNullParameter(m, "<anonymous parameter 0>");
    }

    public NoOpResultCallback(int arity) {
        super(arity);
    }
}
