/*
 * Position callback used by ThemedLayoutContent. It gets a bounds rectangle for the node's
 * coordinates from M9.b_2.d and converts its b and d edges through the captured density's V. It
 * then publishes the pair (top, bottom) twice: to the detection handler's boxesState and to
 * sizeState, which StatusCard reads.
 */
package app.theme;

import Ia.Function1;

import Ja.Intrinsics;
import Ja.Lambda;

import app.detection.ObjectDetectionHandler;

import fc.J_2;

import l0.h0_2;

import va.Pair;
import va.Unit;

public final class PositionLambda extends Lambda implements Function1 {
   public final o1.b_2 $density;
   public final ObjectDetectionHandler $state;
   public final h0_2<Pair<o1.e_2, o1.e_2>> sizeState;

   public PositionLambda(o1.b_2 density, ObjectDetectionHandler state, h0_2<Pair<o1.e_2, o1.e_2>> sizeState) {
      super(1);
      this.$density = density;
      this.$state = state;
      this.sizeState = sizeState;
   }

   @Override
   public final Object invoke(Object coordinatesArg) {
      T0.k_2 coordinates = (T0.k_2)coordinatesArg;
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      C0.e_2 bounds = M9.b_2.d(coordinates);
      o1.b_2 density = this.$density;
      float topDp = density.V(bounds.b);
      float bottomDp = density.V(bounds.d);
      J_2 boxesState = this.$state.boxesState;
      Pair offsets = new Pair<>(new o1.e_2(topDp), new o1.e_2(bottomDp));
      // Each target gets its own Pair instance. The first value comes from bounds.b and the second
      // from bounds.d, so edges 40 and 900 give (V(40), V(900)).
      boxesState.k(null, offsets);
      Pair<o1.e_2, o1.e_2> sizeValue = new Pair<>(new o1.e_2(topDp), new o1.e_2(bottomDp));
      this.sizeState.setValue(sizeValue);
      return Unit.INSTANCE;
   }
}
