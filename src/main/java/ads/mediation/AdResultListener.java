/*
 * Callback that AdListenerRegistry.notifyListeners calls with an entry and a success flag.
 */
package ads.mediation;

public interface AdResultListener {
    void onResult(AdGms adGms, boolean success);
}
