/*
 * Hands out three shared objects: an AdListenerRegistry, a LoaderConfig and a RequestBuilder. Each
 * is built by its factory on the first getter call and returned unchanged afterwards. Kotlin's
 * default lazy is synchronized, so concurrent first calls still build only one of each.
 */
package app.ads2;

import ads.mediation.AdGms;
import ads.mediation.AdListenerRegistry;

import inter.LoaderConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ServiceLocator {

    public final Lazy stateLazy = LazyKt.lazy(StateDataFactory.INSTANCE);

    public final Lazy configLazy = LazyKt.lazy(ConfigFactory.INSTANCE);

    public final Lazy listenerLazy = LazyKt.lazy(ListenerFactory.INSTANCE);

    public interface ActionListener {
        void onFinished();

        void onSelected(AdGms adGms);

        void onStarted();
    }

    public interface StatusListener {
        void onFinished();

        void onSelected(AdGms adGms);

        void onStarted();
    }

    /**
     * Returns the shared RequestBuilder from listenerLazy.
     */
    public final RequestBuilder getListener() {
        return (RequestBuilder) this.listenerLazy.getValue();
    }

    public final AdListenerRegistry getState() {
        return (AdListenerRegistry) this.stateLazy.getValue();
    }

    public final LoaderConfig getConfig() {
        return (LoaderConfig) this.configLazy.getValue();
    }
}
