/*
 * Zero-argument Kotlin function object that AdListenerRegistry passes to LazyKt.lazy to create its
 * listener map.
 */
package ads.mediation;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapSupplier extends Lambda implements Function0 {
    public static final HashMapSupplier INSTANCE = new HashMapSupplier(0);

    public HashMapSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        // Each call returns a new empty map.
        return new HashMap();
    }
}
