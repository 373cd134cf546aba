/*
 * Zero-argument factory whose shared INSTANCE creates the AdCache held by SupremoImp.dataLazy, so
 * it runs at most once per loaded class.
 */
package app.ads2;

import ads.mediation.AdCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupremoDataFactory extends Lambda implements Function0 {
    public static final SupremoDataFactory INSTANCE = new SupremoDataFactory(0);

    public SupremoDataFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AdCache();
    }
}
