package app.ui;

import Ia.l_2;

import Ja.m_2;
import Ja.o_2;

import va.k_2;

/**
 * Formats a pair as its two string fields joined by a comma.
 */
public final class PairFormatter extends o_2 implements l_2 {
    public static final PairFormatter INSTANCE = new PairFormatter(1);

    @Override // Ia.l_2
    public final Object d(Object obj) {
        k_2 pair = (k_2) obj;
        m_2.f(pair, "it");
        // Both fields must be Strings or the cast fails; x "a" and y "b" give "a,b".
        return ((String) pair.x) + "," + ((String) pair.y);
    }

    public PairFormatter(int arity) {
        super(arity);
    }
}
