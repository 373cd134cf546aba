/*
 * Composable body for themedContent that calls AppTheme.content with previewContent and changed
 * 54. Since 54 has bits under both masks 14 and 112, no parameter checks run there, and 54 & 91 is
 * 18, so that body is skipped whenever group.o() allows it.
 */
package app.theme;

import Ia.Function2;

import Ja.Lambda;

import l0.Composer;

import va.Unit;

public final class ThemedContentLambda extends Lambda implements Function2 {
   public static final ThemedContentLambda INSTANCE = new ThemedContentLambda(2);

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.o()) {
         composer.v();
      } else {
         AppTheme.INSTANCE.content(ComposableSingletons.previewContent, composer, 54);
      }

      return Unit.INSTANCE;
   }

   public ThemedContentLambda(int arity) {
      super(arity);
   }
}
