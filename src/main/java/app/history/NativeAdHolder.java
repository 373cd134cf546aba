package app.history;

import android.view.View;

/**
 * An ad row with no bind override, so the base no-op bindItem runs for it.
 */
public final class NativeAdHolder extends HistoryViewHolder implements qd.a_2 {
    @Override // qd.a_2
    public final pd.a_2 c() {
        return qd.a_2.a_3.a();
    }

    public NativeAdHolder(View view) {
        super(view);
    }
}
