/*
 * Kotlin one-argument function that turns a Pair of strings into "first,second"; ValueHolder
 * passes INSTANCE as the transform to joinToString.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairFormatter extends Lambda implements Function1 {
    public static final PairFormatter INSTANCE = new PairFormatter(1);

    @Override // Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        // Example: ("a","1") gives "a,1"; a non-String component throws ClassCastException, a null
        // one prints as "null".
        return ((String) pair.getFirst()) + "," + ((String) pair.getSecond());
    }

    public PairFormatter(int arity) {
        super(arity);
    }
}
