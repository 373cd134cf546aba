package ads.banner;

import Ia.l_2;

import Ja.o_2;

import va.s_2;

public final class EmptyBooleanCallback extends o_2 implements l_2 {
    /**
     * Shared instance; d ignores its argument and always returns s_2.a.
     */
    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback(1);

    public EmptyBooleanCallback(int i) {
        super(i);
    }

    @Override
    public final Object d(Object obj) {
        return s_2.a;
    }
}
