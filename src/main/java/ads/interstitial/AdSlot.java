/*
 * Subclass of AdLoader that adds only two constructors passing their arguments through.
 */
package ads.interstitial;

import ads.mediation.AdLoader;

public final class AdSlot extends AdLoader {
    public AdSlot() {
        super(0);
    }

    public AdSlot(int type, Object data) {
        super(type, data);
    }
}
