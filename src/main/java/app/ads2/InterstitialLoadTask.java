/*
 * One-argument step that receives a loaded flag. When the flag is false, it asks the engine to
 * show the interstitial of a fixed placement with the stored timeout and reports through
 * ConsentResultCallback; when true, it reports at once.
 */
package app.ads2;

public final class InterstitialLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String placementId;
    public final androidx.activity.ComponentActivity view;
    public final kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback;
    public final long timeoutMillis;

    public InterstitialLoadTask(androidx.fragment.app.FragmentActivity hostActivity, long timeoutMillis, kotlin.jvm.functions.Function2 resultCallback) {
        super(1);
        this.view = hostActivity;
        // The placement id is fixed here rather than passed in, so every instance targets the same
        // placement.
        this.placementId = "Translator2_Interother_1682060519648";
        this.timeoutMillis = timeoutMillis;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isLoaded = ((Boolean) obj).booleanValue();
        kotlin.jvm.functions.Function2<Boolean, Boolean, kotlin.Unit> resultCallback = this.resultCallback;
        // Example: with isLoaded false and a show that then reports true, resultCallback gets
        // (false, true). With isLoaded true it gets (true, false) and nothing is shown.
        if (!isLoaded) {
            SupremoImp instance = SupremoImp.instance;
            instance.showInterstitial((androidx.fragment.app.FragmentActivity) this.view, this.placementId, this.timeoutMillis, new ConsentResultCallback(resultCallback, isLoaded));
        } else {
            resultCallback.invoke(Boolean.valueOf(isLoaded), Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
