/*
 * Holds back work needing a CONNECTED network until the network is both connected and validated.
 */
package app.work.constraints;

import app.work.NetworkType;
import app.work.model.WorkSpec;
import app.work.state.NetworkState;
import app.work.trackers.ConstraintTracker;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectedController extends ConstraintController<NetworkState> {
  public NetworkConnectedController(ConstraintTracker<NetworkState> tracker) {
    super(tracker);
  }

  @Override
  public final boolean isConstrained(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
  }

  @Override
  public final boolean isConstraintMet(NetworkState value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // For example, connected true and validated false give false || true = true, so the work stays
    // held back.
    return !value.connected || !value.validated;
  }
}
