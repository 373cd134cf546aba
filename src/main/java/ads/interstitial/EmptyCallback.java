/*
 * Provides a shared two-argument function that ignores the load result. InterShowCallback uses it
 * as the per-load callback when it reloads ads after a show.
 */
package ads.interstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Load callback that ignores the result.
 */
public final class EmptyCallback extends Lambda implements Function2 {
   public static final EmptyCallback INSTANCE = new EmptyCallback(2);

   @Override
   public final Object invoke(Object adItem, Object success) {
      return Unit.INSTANCE;
   }

   public EmptyCallback(int arity) {
      super(arity);
   }
}
