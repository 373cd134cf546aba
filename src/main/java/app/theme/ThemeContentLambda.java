/*
 * Wraps the content given to AppTheme: it runs that content with change flags 0, unless the bits
 * under mask 11 equal 2 and composer.o() permits skipping, in which case composer.v() is called
 * instead.
 */
package app.theme;

import Ia.Function2;

import Ja.Lambda;

import l0.Composer;

import va.Unit;

public final class ThemeContentLambda extends Lambda implements Function2 {
   public final Function2<Composer, Integer, Unit> content;

   public ThemeContentLambda(s0.a_2 content) {
      super(2);
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.o()) {
         composer.v();
      } else {
         Integer flags = 0;
         this.content.invoke(composer, flags);
      }

      return Unit.INSTANCE;
   }
}
