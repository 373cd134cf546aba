package ads.loading;

/** Told when a preload of a high-priority ad starts and when its result is in. */
public interface LoadingCallback {
    void onLoadStart();

    void onLoadEnd();
}
