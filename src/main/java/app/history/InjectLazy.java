package app.history;

import app.translate.PreferencesRepository;

/**
 * Lazily resolves a PreferencesRepository. It uses the component's own scope when the component
 * implements qd.b_2.
 */
public final class InjectLazy extends Ja.o_2 implements Ia.a_2 {
    public final qd.a_2 component;

    public InjectLazy(qd.a_2 component) {
        super(0);
        this.component = component;
    }

    @Override // Ia.a_2
    public final Object o() {
        qd.a_2 component = this.component;
        return (component instanceof qd.b_2 ? ((qd.b_2) component).a() : ((zd.a_2) component.c().a).b).a(null, Ja.F_2.a.b(PreferencesRepository.class), null);
    }
}
