/*
 * Provides one shared c9.d_2 instance whose a method takes a G3_2 and a c9.e_2; class
 * initialization passes f_2.g a single N_2.d level built from a_2(1).
 */
package u7;

import C.N_2;

import G.f_2;

public final class B1_2 implements c9.d_2 {
    public static final B1_2 a = new B1_2();

    static {
        f_2.g(N_2.d(e_2.class, new a_2(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        G3_2 value = (G3_2) obj;
        c9.e_2 context = (c9.e_2) obj2;
        throw null;
    }
}
