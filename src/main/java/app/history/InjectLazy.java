/*
 * TextHistoryViewHolder passes this Function0 to kotlin.LazyKt.lazy in SYNCHRONIZED mode, so its
 * Koin lookup runs at most once for each lazy, and only when that lazy is read.
 */
package app.history;

import app.translate.PreferencesRepository;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * Lazily resolves a PreferencesRepository. It uses the component's own scope when the component
 * implements KoinScopeComponent.
 */
public final class InjectLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final KoinComponent component;

    public InjectLazy(KoinComponent component) {
        super(0);
        this.component = component;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent component = this.component;
        // Koin's get throws if no PreferencesRepository definition is found in the chosen scope;
        // no qualifier or parameters are passed.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null);
    }
}
