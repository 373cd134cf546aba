/*
 * Holds back work that requires a non-low battery while the tracked Boolean is false.
 */
package app.work.constraints;

import app.work.model.WorkSpec;
import app.work.trackers.ConstraintTracker;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowController extends ConstraintController<Boolean> {
  public BatteryNotLowController(ConstraintTracker<Boolean> tracker) {
    super(tracker);
  }

  @Override
  public final boolean isConstrained(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    return workSpec.constraints.requiresBatteryNotLow;
  }

  @Override
  public final boolean isConstraintMet(Boolean value) {
    // Unboxes the value; notifyListener routes null away before calling this, so only true or
    // false arrive.
    return !value;
  }
}
