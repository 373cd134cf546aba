/*
 * Zero-argument callback that calls b() on the object returned by the captured sheet's c() and
 * returns Unit.
 */
package app.theme;

import Ia.Function0;

import Ja.Lambda;

import i.d_2;

import va.Unit;

public final class DismissLambda extends Lambda implements Function0 {
   public final d_2 $sheet;

   public DismissLambda(d_2 sheet) {
      super(0);
      this.$sheet = sheet;
   }

   @Override
   public final Object invoke() {
      this.$sheet.c().b();
      return Unit.INSTANCE;
   }
}
