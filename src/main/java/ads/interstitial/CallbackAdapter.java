/*
 * Adapts a two-argument function to AdResultListener, so InterManager can pass an AdItemCallback
 * to InterLoader.loadAd.
 */
package ads.interstitial;

import ads.mediation.AdGms;
import ads.mediation.AdResultListener;

import kotlin.jvm.functions.Function2;

/**
 * Forwards load results to a function.
 */
public final class CallbackAdapter implements AdResultListener {
    public final int mode;
    public final Function2 callback;

    public CallbackAdapter(Function2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(AdGms inter, boolean success) {
        switch (mode) {
            case 0:
                {
                    Function2 callback = this.callback;
                    if (!success) {
                        callback.invoke(inter, success);
                    } else {
                        callback.invoke(inter, success);
                    }
                    return;
                }
            default:
                {
                    this.callback.invoke(inter, success);
                    return;
                }
        }
    }
}
