package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Default consent callback. It unboxes the flag and ignores it, so a null argument throws
 * NullPointerException.
 */
public final class EmptyConsentCallback extends Lambda implements Function1 {
    public static final EmptyConsentCallback INSTANCE = new EmptyConsentCallback(1);

    public EmptyConsentCallback(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
