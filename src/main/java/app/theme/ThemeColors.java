/*
 * Mutable color set for the theme. The constructor wraps each of six long colors in a Y_2 and
 * stores it in an n0_2 holder from I_2.j, all with the same c1_2.a policy. copy reads the six
 * current values back out to build another instance, and AppTheme remembers such a copy and
 * exposes it through localThemeColors.
 */
package app.theme;

import D0.Y_2;

import W0.I_2;

import l0.c1_2;
import l0.n0_2;

public final class ThemeColors {
   public final n0_2 background;
   public final n0_2 onPrimary;
   public final n0_2 onSurface;
   public final n0_2 primary;
   public final n0_2 secondary;
   public final n0_2 surface;

   public ThemeColors(long primary, long onPrimary, long secondary, long background, long surface, long onSurface) {
      Y_2 color = new Y_2(primary);
      c1_2 policy = c1_2.a;
      this.primary = I_2.j(color, policy);
      color = new Y_2(onPrimary);
      this.onPrimary = I_2.j(color, policy);
      color = new Y_2(secondary);
      this.secondary = I_2.j(color, policy);
      color = new Y_2(background);
      this.background = I_2.j(color, policy);
      color = new Y_2(surface);
      this.surface = I_2.j(color, policy);
      color = new Y_2(onSurface);
      this.onSurface = I_2.j(color, policy);
   }

   // Creates a new instance holding the current color values of the given one.
   public static ThemeColors copy(ThemeColors colors) {
      // Field a of each Y_2 is the raw long color. These longs go back to the constructor in its
      // parameter order, so every field of the result gets a holder from a separate I_2.j call.
      long primary = ((Y_2)colors.primary.getValue()).a;
      long onPrimary = ((Y_2)colors.onPrimary.getValue()).a;
      long secondary = ((Y_2)colors.secondary.getValue()).a;
      long background = ((Y_2)colors.background.getValue()).a;
      long surface = ((Y_2)colors.surface.getValue()).a;
      long onSurface = ((Y_2)colors.onSurface.getValue()).a;
      return new ThemeColors(primary, onPrimary, secondary, background, surface, onSurface);
   }
}
