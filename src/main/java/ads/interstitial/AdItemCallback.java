/*
 * Routes the outcome of a load to InterLoader.pendingCallback. A successful load calls onSelected
 * with the loaded item, and a failed one calls onStarted. Either way, the field is then set to
 * null.
 */
package ads.interstitial;

import ads.mediation.AdGms;
import app.ads2.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the result of an ad load to the loader's pending listener and clears it.
 */
public final class AdItemCallback extends Lambda implements Function2 {
   public final InterLoader loader;

   public AdItemCallback(InterLoader loader) {
      super(2);
      this.loader = loader;
   }

   @Override
   public final Object invoke(Object item, Object result) {
      AdGms adItem = (AdGms) item;
      boolean success = (Boolean) result;
      InterLoader loader = this.loader;
      ServiceLocator.StatusListener cb;
      if (success) {
         cb = loader.pendingCallback;
         if (cb != null) {
            cb.onSelected(adItem);
         }
      } else {
         cb = loader.pendingCallback;
         if (cb != null) {
            cb.onStarted();
         }
      }

      // Clearing the field means that when one instance serves several loads, only the first
      // result to arrive reaches the listener; later results find null and are dropped.
      loader.pendingCallback = null;
      return Unit.INSTANCE;
   }
}
