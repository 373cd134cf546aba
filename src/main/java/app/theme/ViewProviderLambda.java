/*
 * View factory for the camera preview host: it checks that the Context is non-null and returns the
 * captured CameraXPreview every time, so each call gets the same view object.
 */
package app.theme;

import Ia.Function1;

import Ja.Intrinsics;
import Ja.Lambda;

import android.content.Context;

import app.camera2.CameraXPreview;

public final class ViewProviderLambda extends Lambda implements Function1 {
   public final CameraXPreview $view;

   public ViewProviderLambda(CameraXPreview view) {
      super(1);
      this.$view = view;
   }

   @Override
   public final Object invoke(Object context) {
      Intrinsics.checkNotNullParameter((Context)context, "it");
      return this.$view;
   }
}
