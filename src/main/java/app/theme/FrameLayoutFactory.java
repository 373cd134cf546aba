/*
 * View factory for an Android view host: it checks that the Context argument is non-null and
 * returns the same captured FrameLayout on every call.
 */
package app.theme;

import Ia.Function1;

import Ja.Intrinsics;
import Ja.Lambda;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameLayoutFactory extends Lambda implements Function1 {
   public final FrameLayout $layout;

   public FrameLayoutFactory(FrameLayout layout) {
      super(1);
      this.$layout = layout;
   }

   @Override
   public final Object invoke(Object context) {
      Intrinsics.checkNotNullParameter((Context)context, "it");
      return this.$layout;
   }
}
