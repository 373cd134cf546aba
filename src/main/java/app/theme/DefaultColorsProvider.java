/*
 * Singleton factory whose invoke returns ThemeTokens.lightColors; AppTheme passes it to the a1_2
 * behind localThemeColors.
 */
package app.theme;

import Ia.Function0;

import Ja.Lambda;

public final class DefaultColorsProvider extends Lambda implements Function0 {
   public static final DefaultColorsProvider INSTANCE = new DefaultColorsProvider(0);

   @Override
   public final Object invoke() {
      return ThemeTokens.lightColors;
   }

   public DefaultColorsProvider(int arity) {
      super(arity);
   }
}
