/*
 * Composable body for previewContent: unless the bits under mask 11 equal 2 and composer.o()
 * allows skipping, it draws ScreenContent.HostLayout with changed 0.
 */
package app.theme;

import Ia.Function2;

import Ja.Lambda;

import l0.Composer;

import va.Unit;

public final class PreviewContentLambda extends Lambda implements Function2 {
   public static final PreviewContentLambda INSTANCE = new PreviewContentLambda(2);

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.o()) {
         composer.v();
      } else {
         ScreenContent.HostLayout(0, composer);
      }

      return Unit.INSTANCE;
   }

   public PreviewContentLambda(int arity) {
      super(arity);
   }
}
