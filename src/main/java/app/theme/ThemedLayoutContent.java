/*
 * Composable body that builds the camera screen tree. A root box fills the space with the
 * CameraXPreview view and a StatusCard fed from sizeState. After it, an outer column holds an
 * inner column of BottomSpacer, LargeSpacer and TopBar, then a weight-1 box wrapping a box whose
 * position PositionLambda reports, then the captured FrameLayout view and a surface-colored box
 * sized from the insets. Each layout node repeats the same open, create, set, content and close
 * sequence, and the group calls must stay balanced.
 */
package app.theme;

import Ia.Function2;

import Ja.Lambda;

import D0.Y_2;
import D0.r0_2;

import V0.B_2$a;
import V0.g_2$a_2$b;
import V0.g_2$a_2$c;
import V0.g_2$a_2$d;
import V0.g_2$a_2$g;

import W0.T0_2;
import W0.g0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import android.widget.FrameLayout;

import app.camera2.CameraXPreview;

import app.detection.ObjectDetectionHandler;

import e0.C_2;
import e0.z_2;

import l0.Composer;
import l0.L0_2;
import l0.a1_2;
import l0.h0_2;

import va.Pair;
import va.Unit;

public final class ThemedLayoutContent extends Lambda implements Function2 {
   public final o1.b_2 $density;
   public final FrameLayout $layout;
   public final ObjectDetectionHandler $state;
   public final CameraXPreview $view;
   /**
    * Holds the converted (top, bottom) pair: PositionLambda writes it and StatusCard reads the
    * second value.
    */
   public final h0_2<Pair<o1.e_2, o1.e_2>> sizeState;

   public ThemedLayoutContent(h0_2<Pair<o1.e_2, o1.e_2>> sizeState, CameraXPreview view, o1.b_2 density, ObjectDetectionHandler state, FrameLayout layout) {
      super(2);
      this.sizeState = sizeState;
      this.$view = view;
      this.$density = density;
      this.$state = state;
      this.$layout = layout;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the bits under mask 11 are exactly 2 and composer.o() allows it, composer.v() is
      // called and the whole tree is not built.
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.o()) {
         composer.v();
      } else {
         androidx.compose.ui.e_2.a_2 baseModifier = androidx.compose.ui.e_2.a_2.x;
         FillElement rootFill = androidx.compose.foundation.layout.d_2.b;

         // Root box holding the camera view and the status card
         composer.d(733328855);
         // Measure policy from e0.d_2.e; together with the density, layout direction and view
         // configuration read from composition locals, these four values are set on the node
         // below.
         e0.e_2 boxPolicy = e0.d_2.e(composer);
         composer.d(-1323940314);
         a1_2 localDensity = g0_2.f_4;
         o1.b_2 density = (o1.b_2)composer.t(localDensity);
         a1_2 localLayoutDirection = g0_2.l_3;
         o1.h_2 layoutDirection = (o1.h_2)composer.t(localLayoutDirection);
         a1_2 localViewConfiguration = g0_2.q_3;
         T0_2 viewConfiguration = (T0_2)composer.t(localViewConfiguration);
         // The node factory and the four setters read here are reused by every later layout node
         // in this method.
         B_2$a nodeFactory = V0.g_2.a_2.b_4;
         s0.a_2 boxModifierContent = T0.m_2.a(rootFill);
         // Requires composer.s() to be an l0.d_2; otherwise N0.c_2.h() is called and the method
         // throws before any node is created.
         if (!(composer.s() instanceof l0.d_2)) {
            N0.c_2.h();
            throw null;
         }

         composer.n();
         if (composer.k()) {
            composer.u(nodeFactory);
         } else {
            composer.y();
         }

         // The four setters run between q() and f() in a fixed order: measure policy, density,
         // layout direction, view configuration. Every later block keeps that order.
         composer.q();
         g_2$a_2$d setMeasurePolicy = V0.g_2.a_2.f_4;
         G.c_2.s(setMeasurePolicy, boxPolicy, composer);
         g_2$a_2$b setDensity = V0.g_2.a_2.d_4;
         G.c_2.s(setDensity, density, composer);
         g_2$a_2$c setLayoutDirection = V0.g_2.a_2.g_4;
         G.c_2.s(setLayoutDirection, layoutDirection, composer);
         g_2$a_2$g setViewConfiguration = V0.g_2.a_2.h;
         G.c_2.s(setViewConfiguration, viewConfiguration, composer);
         composer.f();
         // Modifier content from T0.m_2.a(rootFill) runs before group 2058660585 opens for the
         // box's children.
         boxModifierContent.c(new L0_2<>(composer), composer, 0);
         composer.d(2058660585);
         // Hosts the CameraXPreview through ViewProviderLambda, which hands back the same view
         // object on each call.
         androidx.compose.ui.viewinterop.a_2.b(new ViewProviderLambda(this.$view), rootFill, null, composer, 48);
         h0_2<Pair<o1.e_2, o1.e_2>> sizeState = this.sizeState;
         // Passes the x field of the pair's second element, which PositionLambda fills from
         // bounds.d, using whatever pair sizeState holds on this pass.
         ScreenContent.StatusCard(((o1.e_2)sizeState.getValue().y).x, composer, 0);
         // E closes group 2058660585, F ends the node, and the last two E calls close groups
         // -1323940314 and 733328855 in reverse order; dropping or reordering one unbalances every
         // later block.
         composer.E();
         composer.F();
         composer.E();
         composer.E();

         // Outer column
         composer.d(-483455358);
         e0.b_2.h_2 verticalArrangement = e0.b_2.b;
         w0.b_2.a_2 horizontalAlignment = w0.a_2.a_3.l;
         // Column policy built from verticalArrangement and horizontalAlignment; the inner column
         // reuses the same pair.
         e0.h_2 outerColumnPolicy = e0.f_2.a(verticalArrangement, horizontalAlignment, composer, 0);
         composer.d(-1323940314);
         o1.b_2 outerColumnDensity = (o1.b_2)composer.t(localDensity);
         o1.h_2 outerColumnDirection = (o1.h_2)composer.t(localLayoutDirection);
         T0_2 outerColumnConfiguration = (T0_2)composer.t(localViewConfiguration);
         // The outer column uses rootFill, while the inner column and the later children use
         // contentFill, a different FillElement.
         s0.a_2 outerColumnContent = T0.m_2.a(rootFill);
         if (!(composer.s() instanceof l0.d_2)) {
            N0.c_2.h();
            throw null;
         }

         composer.n();
         if (composer.k()) {
            composer.u(nodeFactory);
         } else {
            composer.y();
         }

         composer.q();
         G.c_2.s(setMeasurePolicy, outerColumnPolicy, composer);
         G.c_2.s(setDensity, outerColumnDensity, composer);
         G.c_2.s(setLayoutDirection, outerColumnDirection, composer);
         G.c_2.s(setViewConfiguration, outerColumnConfiguration, composer);
         composer.f();
         outerColumnContent.c(new L0_2<>(composer), composer, 0);
         composer.d(2058660585);
         FillElement contentFill = androidx.compose.foundation.layout.d_2.a;

         // Inner column with the bar components
         composer.d(-483455358);
         e0.h_2 innerColumnPolicy = e0.f_2.a(verticalArrangement, horizontalAlignment, composer, 0);
         composer.d(-1323940314);
         o1.b_2 innerColumnDensity = (o1.b_2)composer.t(localDensity);
         o1.h_2 innerColumnDirection = (o1.h_2)composer.t(localLayoutDirection);
         T0_2 innerColumnConfiguration = (T0_2)composer.t(localViewConfiguration);
         s0.a_2 innerColumnContent = T0.m_2.a(contentFill);
         if (!(composer.s() instanceof l0.d_2)) {
            N0.c_2.h();
            throw null;
         }

         composer.n();
         if (composer.k()) {
            composer.u(nodeFactory);
         } else {
            composer.y();
         }

         composer.q();
         G.c_2.s(setMeasurePolicy, innerColumnPolicy, composer);
         G.c_2.s(setDensity, innerColumnDensity, composer);
         G.c_2.s(setLayoutDirection, innerColumnDirection, composer);
         G.c_2.s(setViewConfiguration, innerColumnConfiguration, composer);
         composer.f();
         innerColumnContent.c(new L0_2<>(composer), composer, 0);
         composer.d(2058660585);
         // Children are emitted in call order, BottomSpacer first and TopBar last.
         ScreenContent.BottomSpacer(0, composer);
         ScreenContent.LargeSpacer(0, composer);
         ScreenContent.TopBar(0, composer);
         // Closes only the inner column; the outer column stays open for the weighted box, the
         // FrameLayout view and the inset box.
         composer.E();
         composer.F();
         composer.E();
         composer.E();
         // Only a weight above zero passes, and the constant 1.0 does, so this throw is not
         // reached here.
         if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
         }

         // Weight 1.0, passed through Pa.i_2.j with Float.MAX_VALUE, with fill set to true, so
         // this box takes the column space left over after its siblings.
         LayoutWeightElement weightElement = new LayoutWeightElement(Pa.i_2.j(1.0F, Float.MAX_VALUE), true);

         // Weighted box
         composer.d(733328855);
         e0.e_2 weightedBoxPolicy = e0.d_2.e(composer);
         composer.d(-1323940314);
         o1.b_2 weightedBoxDensity = (o1.b_2)composer.t(localDensity);
         o1.h_2 weightedBoxDirection = (o1.h_2)composer.t(localLayoutDirection);
         T0_2 weightedBoxConfiguration = (T0_2)composer.t(localViewConfiguration);
         s0.a_2 weightedBoxContent = T0.m_2.a(weightElement);
         if (!(composer.s() instanceof l0.d_2)) {
            N0.c_2.h();
            throw null;
         }

         composer.n();
         if (composer.k()) {
            composer.u(nodeFactory);
         } else {
            composer.y();
         }

         composer.q();
         G.c_2.s(setMeasurePolicy, weightedBoxPolicy, composer);
         G.c_2.s(setDensity, weightedBoxDensity, composer);
         G.c_2.s(setLayoutDirection, weightedBoxDirection, composer);
         G.c_2.s(setViewConfiguration, weightedBoxConfiguration, composer);
         composer.f();
         weightedBoxContent.c(new L0_2<>(composer), composer, 0);
         composer.d(2058660585);
         // Wraps rootFill with PositionLambda through layout.a_2.a, capturing the density field,
         // the detection handler and sizeState.
         androidx.compose.ui.e_2 positionModifier = androidx.compose.ui.layout.a_2.a(rootFill, new PositionLambda(this.$density, this.$state, sizeState));

         // Box reporting its position to the detection state
         composer.d(733328855);
         e0.e_2 positionBoxPolicy = e0.d_2.e(composer);
         composer.d(-1323940314);
         o1.b_2 positionBoxDensity = (o1.b_2)composer.t(localDensity);
         o1.h_2 positionBoxDirection = (o1.h_2)composer.t(localLayoutDirection);
         T0_2 positionBoxConfiguration = (T0_2)composer.t(localViewConfiguration);
         s0.a_2 positionBoxContent = T0.m_2.a(positionModifier);
         if (!(composer.s() instanceof l0.d_2)) {
            N0.c_2.h();
            throw null;
         }

         composer.n();
         if (composer.k()) {
            composer.u(nodeFactory);
         } else {
            composer.y();
         }

         composer.q();
         G.c_2.s(setMeasurePolicy, positionBoxPolicy, composer);
         G.c_2.s(setDensity, positionBoxDensity, composer);
         G.c_2.s(setLayoutDirection, positionBoxDirection, composer);
         G.c_2.s(setViewConfiguration, positionBoxConfiguration, composer);
         composer.f();
         positionBoxContent.c(new L0_2<>(composer), composer, 0);
         composer.d(2058660585);
         // The first E, F, E, E closes the position box, and the second closes the weighted box
         // around it.
         composer.E();
         composer.F();
         composer.E();
         composer.E();
         composer.E();
         composer.F();
         composer.E();
         composer.E();
         // Inside the outer column, after the weighted box, the captured FrameLayout is hosted
         // through FrameLayoutFactory with contentFill.
         androidx.compose.ui.viewinterop.a_2.b(new FrameLayoutFactory(this.$layout), contentFill, null, composer, 48);
         // Insets from C_2.a are converted through the current density (b, then U) and applied to
         // baseModifier as its size.
         z_2 insets = C_2.a(composer);
         o1.b_2 currentDensity = (o1.b_2)composer.t(localDensity);
         androidx.compose.ui.e_2 insetModifier = androidx.compose.foundation.layout.d_2.a(baseModifier, currentDensity.U(insets.b(currentDensity)));
         AppTheme theme = AppTheme.INSTANCE;
         // The surface color comes from localThemeColors, so this box follows the palette AppTheme
         // provides; field a is the raw long color, used with shape r0_2.a.
         long surfaceColor = ((Y_2)((ThemeColors)composer.t(AppTheme.localThemeColors)).surface.getValue()).a;
         e0.d_2.a(androidx.compose.foundation.a_2.a(insetModifier, surfaceColor, r0_2.a).f(contentFill), composer, 0);
         // Closes the outer column, the last group still open in this method.
         composer.E();
         composer.F();
         composer.E();
         composer.E();
      }

      return Unit.INSTANCE;
   }
}
