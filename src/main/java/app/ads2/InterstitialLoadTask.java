package app.ads2;

public final class InterstitialLoadTask extends Ja.o_2 implements Ia.l_2 {
    public final String placementId;
    public final d.i_2 view;
    public final Ia.p_2<Boolean, Boolean, va.s_2> resultCallback;
    public final long timeoutMillis;

    public InterstitialLoadTask(i2.v_2 hostActivity, long timeoutMillis, Ia.p_2 resultCallback) {
        super(1);
        this.view = hostActivity;
        this.placementId = "Translator2_Interother_1682060519648";
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object d(Object obj) {
        boolean isLoaded = ((Boolean) obj).booleanValue();
        Ia.p_2<Boolean, Boolean, va.s_2> resultCallback = this.resultCallback;
        // The app open ad is tried only when the first load failed, reporting (false, its result).
        // A successful load reports (true, false).
        if (!isLoaded) {
            // Assumes the engine exists; a null instance throws here.
            AdEngine instance = AdEngine.instance;
            instance.loadAppOpenAd((i2.v_2) this.view, this.placementId, this.timeoutMillis, new ConsentResultCallback(resultCallback, isLoaded));
        } else {
            resultCallback.m(Boolean.valueOf(isLoaded), Boolean.FALSE);
        }
        return va.s_2.a;
    }
}
