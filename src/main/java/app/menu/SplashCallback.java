package app.menu;

import com.brinotix.utranslate.ui.fragments.SplashFragment;

public final class SplashCallback extends Ja.o_2 implements Ia.l_2 {
    public final int $r8$classId;
    public final Object $this_with;

    public SplashCallback(int classId, Object target) {
        super(1);
        this.$r8$classId = classId;
        this.$this_with = target;
    }

    @Override
    public final Object d(Object obj) {
        // One class serves two callbacks. classId 0 navigates the splash fragment; any other id
        // forwards position deltas.
        switch (this.$r8$classId) {
            case 0: {
                ((Boolean) obj).booleanValue();
                ((SplashFragment) this.$this_with).navigate();
                return va.s_2.a;
            }
            default: {
                P0.x_2 change = (P0.x_2) obj;
                long previousPosition = change.g;
                long delta = C0.c_2.e(change.c, previousPosition);
                // When change.b() is true the amount is 0. change.a() is still called afterwards
                // in every case.
                long amount = change.b() ? 0L : delta;
                ((h0.h_2) this.$this_with).c(amount);
                change.a();
                return va.s_2.a;
            }
        }
    }
}
