package ads.interstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Marks the show request as cancelled once the timeout has passed.
 */
public final class SetFlagAction extends Lambda implements Function0 {
   public final Ref.BooleanRef cancelFlag;

   public SetFlagAction(Ref.BooleanRef cancelFlag) {
      super(0);
      this.cancelFlag = cancelFlag;
   }

   @Override
   public final Object invoke() {
      // Each show request gets a new flag, so once set it stays set for that request.
      cancelFlag.element = true;
      return Unit.INSTANCE;
   }
}
