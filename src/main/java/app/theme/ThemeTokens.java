/*
 * Fixed design values: two palettes built once, with light used in normal mode and dark in night
 * mode by AppTheme, plus padding 15, a radius equal to it and stroke width 3.
 */
package app.theme;

import D0.a0_2;

public final class ThemeTokens {
   public static final ThemeColors darkColors;
   public static final ThemeColors lightColors;
   public static final float padding = 15;
   public static final float radius = padding;
   public static final float strokeWidth = 3;

   static {
      lightColors = new ThemeColors(a0_2.h(4281315526L), a0_2.h(4294967295L), a0_2.h(4283323231L), a0_2.h(4294047999L), a0_2.h(4294047999L), a0_2.f(16777215));
      darkColors = new ThemeColors(a0_2.h(4281315526L), a0_2.h(4294967295L), a0_2.h(4291941851L), a0_2.h(4278588962L), a0_2.h(4278584079L), a0_2.f(385875967));
   }
}
