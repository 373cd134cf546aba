/*
 * Restart callback that runs ScreenContent.TopBar again with the captured changed value, bit 1 set
 * and passed through F_2.i; the second argument is ignored.
 */
package app.theme;

import Ia.Function2;

import Ja.Lambda;

import cc.F_2;

import l0.Composer;

import va.Unit;

public final class ComponentLambdaB extends Lambda implements Function2 {
   public final int changed;

   public ComponentLambdaB(int changed) {
      super(2);
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ScreenContent.TopBar(F_2.i(this.changed | 1), (Composer)composerArg);
      return Unit.INSTANCE;
   }
}
