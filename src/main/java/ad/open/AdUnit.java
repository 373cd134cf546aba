/*
 * Declares the ad-unit contract of setting a skip count and starting loads, plus a shared showing
 * flag and a count-reset helper.
 */
package ad.open;

import app.ads2.AdManager;

public interface AdUnit {

    final class AdState {
        public static boolean showing = false;
    }

    final class AdCountHelper {

        public static final void resetCount() {
            AdManager.INSTANCE.setCount(1);
        }
    }

    void setCount(int lock);

    int NO_FLAG = 0;

    void loadAds();
}
