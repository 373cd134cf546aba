/*
 * A holder for an ad row that binds nothing itself, because HistoryHolderFactory starts the banner
 * load into its view when it creates it.
 */
package app.history;

import android.view.View;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class NativeAdHolder extends HistoryViewHolder implements KoinComponent {
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public NativeAdHolder(View view) {
        super(view);
    }
}
