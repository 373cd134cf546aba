package app.dorbeno;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brinotix.utranslate.App;

public final class PhraseSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    // Position 6 holds the native ad slot added by DorbeNoViewModel; it takes the full row.
    @Override
    public final int getSpanSize(int i) {
        // This uses the same showAds test that decides whether loadItems inserts the slot.
        if (i == 6) {
            App app = App.instance;
            if (!App.showAds) {
                return 3;
            }
        }
        return 1;
    }
}
