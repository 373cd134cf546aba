/*
 * Provides one shared c9.d_2 instance whose a method takes an L2_2 and a c9.e_2; class
 * initialization passes f_2.g three nested N_2.d levels on e_2.class, numbered 1 to 3.
 */
package u7;

import C.N_2;

import D2.c_2;

import G.f_2;

public final class D0_2 implements c9.d_2 {
    public static final D0_2 a = new D0_2();

    static {
        f_2.g(N_2.d(e_2.class, c_2.c(N_2.d(e_2.class, c_2.c(N_2.d(e_2.class, new a_2(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        L2_2 value = (L2_2) obj;
        c9.e_2 context = (c9.e_2) obj2;
        throw null;
    }
}
