/*
 * Holds back work that requires storage not to be low while the tracked Boolean is false.
 */
package app.work.constraints;

import app.work.model.WorkSpec;
import app.work.trackers.ConstraintTracker;

import kotlin.jvm.internal.Intrinsics;

public final class StorageNotLowController extends ConstraintController<Boolean> {
  public StorageNotLowController(ConstraintTracker<Boolean> tracker) {
    super(tracker);
  }

  @Override
  public final boolean isConstrained(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    return workSpec.constraints.requiresStorageNotLow;
  }

  @Override
  public final boolean isConstraintMet(Boolean value) {
    // A false value yields true, which notifyListener turns into onConstraintNotMet.
    return !value;
  }
}
