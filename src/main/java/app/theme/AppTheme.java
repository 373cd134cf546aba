/*
 * Provides a ThemeColors value to composable content. It reads the night-mode bits of the current
 * Configuration and remembers a copy of the dark or light palette from ThemeTokens. It binds that
 * copy to localThemeColors and runs the passed content through ThemeContentLambda. The change bits
 * in changed decide whether the body can be skipped, and a restart lambda is stored so the call
 * can be repeated.
 */
package app.theme;

import android.content.res.Configuration;

import W0.J_2;

import l0.Composer;
import l0.a1_2;
import l0.u0_2;
import l0.v_2;
import l0.w0_2;

public final class AppTheme {
   public static final AppTheme INSTANCE = new AppTheme();
   /**
    * Built with DefaultColorsProvider, whose invoke returns ThemeTokens.lightColors.
    */
   public static final a1_2 localThemeColors;

   static {
      DefaultColorsProvider provider = DefaultColorsProvider.INSTANCE;
      localThemeColors = new a1_2<>(provider);
   }

   public final void content(s0.a_2 content, Composer composer, int changed) {
      l0.k_2 group = composer.l(-1169390643);
      int dirty = changed;
      // Bits under mask 14 describe content; when the caller left them zero, group.j(content)
      // picks 4 or 2, and the caller's bits are then merged back in.
      if ((changed & 14) == 0) {
         if (group.j(content)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      }

      int dirtyWithThis = dirty;
      if ((changed & 112) == 0) {
         int thisFlag;
         if (group.G(this)) {
            thisFlag = 32;
         } else {
            thisFlag = 16;
         }

         dirtyWithThis = dirty | thisFlag;
      }

      // Example: with changed 0, j false and G false, dirty becomes 2 and then 18, and 18 & 91 is
      // 18, so group.v() runs if group.o() allows it; with j true the value is 36, 36 & 91 is 0,
      // and the body is built.
      if ((dirtyWithThis & 91) == 18 && group.o()) {
         group.v();
      } else {
         Configuration configuration = (Configuration)group.t(J_2.a_5);
         // Night mode is active when the UI mode night bits equal UI_MODE_NIGHT_YES.
         int darkMode;
         if ((configuration.uiMode & 48) == 32) {
            darkMode = 1;
         } else {
            darkMode = 0;
         }

         group.d(897773384);
         // The palette is chosen only while the slot still holds Composer.a_2.a; later passes keep
         // the stored copy instead of reading darkMode again.
         Object remembered = group.e();
         if (remembered == Composer.a_2.a) {
            ThemeColors defaults;
            if (darkMode != 0) {
               defaults = ThemeTokens.darkColors;
            } else {
               defaults = ThemeTokens.lightColors;
            }

            remembered = ThemeColors.copy(defaults);
            group.A(remembered);
         }

         u0_2[] providedValues = new u0_2[1];
         ThemeColors colors = (ThemeColors)remembered;
         group.S(false);
         providedValues[0] = localThemeColors.b(colors);
         ThemeContentLambda contentLambda = new ThemeContentLambda(content);
         v_2.b(providedValues, s0.b_2.b(-1058220275, contentLambda, group), group, 56);
      }

      w0_2 scope = group.W();
      if (scope != null) {
         // Lets the scope rerun this call with the same content and changed values.
         ThemeUpdateLambda updateLambda = new ThemeUpdateLambda(this, content, changed);
         scope.d = updateLambda;
      }

   }
}
