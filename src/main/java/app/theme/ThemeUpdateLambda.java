/*
 * Restart callback stored by AppTheme.content. It calls content again on the same AppTheme with
 * the same content lambda, passing the changed value with bit 1 set and run through F_2.i. The
 * incoming second argument is unused.
 */
package app.theme;

import Ia.Function2;

import Ja.Lambda;

import cc.F_2;

import l0.Composer;

import va.Unit;

public final class ThemeUpdateLambda extends Lambda implements Function2 {
   public final AppTheme theme;
   public final Function2<Composer, Integer, Unit> content;
   public final int changed;

   public ThemeUpdateLambda(AppTheme theme, s0.a_2 content, int changed) {
      super(2);
      this.theme = theme;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int flags = F_2.i(this.changed | 1);
      s0.a_2 contentLambda = (s0.a_2)this.content;
      this.theme.content(contentLambda, (Composer)composerArg, flags);
      return Unit.INSTANCE;
   }
}
