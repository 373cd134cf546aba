/*
 * One callback class that picks its behaviour by classId. With id 0, it treats the target as a
 * SplashFragment and calls navigate. Any other id returns Unit with no effect.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    public final Object $this_with;

    public SplashCallback(int classId, Object target) {
        super(1);
        this.$r8$classId = classId;
        // The target is typed Object because its real type depends on classId; with id 0 it must
        // be a SplashFragment, or the cast fails.
        this.$this_with = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId 0 navigates the splash fragment once the splash ad is done.
        switch (this.$r8$classId) {
            case 0: {
                ((Boolean) obj).booleanValue();
                ((SplashFragment) this.$this_with).navigate();
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
