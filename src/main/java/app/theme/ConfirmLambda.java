/*
 * Zero-argument callback that passes the captured sheet to the captured SettingsStore's save
 * method and returns Unit; both values are fixed at construction.
 */
package app.theme;

import Ia.Function0;

import Ja.Lambda;

import app.camera2.SettingsStore;

import i.d_2;

import va.Unit;

public final class ConfirmLambda extends Lambda implements Function0 {
   public final SettingsStore $action;
   public final d_2 $sheet;

   public ConfirmLambda(SettingsStore action, d_2 sheet) {
      super(0);
      this.$action = action;
      this.$sheet = sheet;
   }

   @Override
   public final Object invoke() {
      this.$action.save(this.$sheet);
      return Unit.INSTANCE;
   }
}
