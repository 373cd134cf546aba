/*
 * Holds back work needing an unmetered network while the network is disconnected or metered.
 */
package app.work.constraints;

import android.os.Build;

import app.work.NetworkType;
import app.work.model.WorkSpec;
import app.work.state.NetworkState;
import app.work.trackers.ConstraintTracker;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkUnmeteredController extends ConstraintController<NetworkState> {
  public NetworkUnmeteredController(ConstraintTracker<NetworkState> tracker) {
    super(tracker);
  }

  @Override
  public final boolean isConstrained(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    NetworkType networkType = workSpec.constraints.requiredNetworkType;
    // TEMPORARILY_UNMETERED specs are matched only on API level 30 and above; below that, this
    // controller leaves them out.
    return networkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
  }

  @Override
  public final boolean isConstraintMet(NetworkState value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Unlike NetworkMeteredController, metered is tested without negation, so a metered connection
    // counts as holding the work back.
    return !value.connected || value.metered;
  }
}
