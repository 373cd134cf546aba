/*
 * Matches work requiring NOT_ROAMING and holds it back while the network is disconnected or
 * roaming.
 */
package app.work.constraints;

import app.work.Logger;
import app.work.NetworkType;
import app.work.model.WorkSpec;
import app.work.state.NetworkState;
import app.work.trackers.ConstraintTracker;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkNotRoamingController extends ConstraintController<NetworkState> {
  static {
    Intrinsics.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkNotRoamingCtrlr"), "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
  }

  public NetworkNotRoamingController(ConstraintTracker<NetworkState> tracker) {
    super(tracker);
  }

  @Override
  public final boolean isConstrained(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
  }

  @Override
  public final boolean isConstraintMet(NetworkState value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Connected but roaming makes notRoaming false, so false || true = true and the work waits;
    // connected and not roaming gives false.
    return !value.connected || !value.notRoaming;
  }
}
