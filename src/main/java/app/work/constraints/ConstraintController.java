/*
 * Links a ConstraintTracker's state to the work specs that need one constraint. replace keeps the
 * specs that the subclass's isConstrained accepts, registers this controller with the tracker
 * while any match, and unregisters it when none do. It then tells the listener whether those specs
 * may run. Later tracker updates arrive through onStateChanged, which stores the value and
 * notifies again.
 */
package app.work.constraints;

import app.work.Logger;
import app.work.model.WorkSpec;
import app.work.state.StateListener;
import app.work.trackers.ConstraintTracker;
import app.work.trackers.TrackerTag;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintController<T> implements StateListener<T> {
  public final ConstraintTracker<T> tracker;
  /**
   * Rebuilt on every replace; notifyListener hands this list itself to the listener.
   */
  public final ArrayList matchingWorkSpecs;
  public final ArrayList matchingWorkSpecIds;
  public ConstraintListener listener;
  /**
   * The last state received; it is null until the tracker reports one, and notifyListener treats
   * null as not met.
   */
  public T currentValue;

  /**
   * Does nothing when no spec matches or no listener is set. A null value goes to
   * onConstraintNotMet; otherwise isConstraintMet, which answers true while the tracked state holds
   * the work back, picks the callback. For example, BatteryNotLowController with value false (the
   * battery is low) gives !false = true, so onConstraintNotMet is called.
   */
  public final void notifyListener(ConstraintListener listener, T value) {
    ArrayList matching = matchingWorkSpecs;
    if (!matching.isEmpty() && listener != null) {
      if (value == null || isConstraintMet(value)) {
        listener.onConstraintNotMet(matching);
      } else {
        listener.onConstraintMet(matching);
      }
    }
  }

  public abstract boolean isConstrained(WorkSpec workSpec);

  public abstract boolean isConstraintMet(T value);

  public ConstraintController(ConstraintTracker<T> tracker) {
    Intrinsics.checkNotNullParameter(tracker, "tracker");
    this.tracker = tracker;
    matchingWorkSpecs = new ArrayList();
    matchingWorkSpecIds = new ArrayList();
  }

  /**
   * Clears the previous matches first, so each call replaces the set rather than adding to it.
   */
  public final void replace(Iterable<WorkSpec> workSpecs) {
    Intrinsics.checkNotNullParameter(workSpecs, "workSpecs");
    matchingWorkSpecs.clear();
    matchingWorkSpecIds.clear();
    ArrayList matching = matchingWorkSpecs;
    for (Object element : workSpecs) {
      if (isConstrained((WorkSpec) element)) {
        matching.add(element);
      }
    }

    ArrayList ids = matchingWorkSpecIds;
    for (Object element : matchingWorkSpecs) {
      ids.add(((WorkSpec) element).id);
    }

    // With no matches the controller leaves the tracker, and the notifyListener call below does
    // nothing because the list is empty.
    if (matchingWorkSpecs.isEmpty()) {
      tracker.removeListener(this);
    } else {
      ConstraintTracker<T> constraintTracker = tracker;
      // The tracker's lock guards its listener collection, so adding the listener and the
      // first-listener start happen together.
      synchronized (constraintTracker.lock) {
        if (constraintTracker.listeners.add(this)) {
          // The first listener reads the initial state and starts tracking.
          if (constraintTracker.listeners.size() == 1) {
            constraintTracker.currentState = constraintTracker.readInitialState();
            Logger.get().debug(TrackerTag.TAG, constraintTracker.getClass().getSimpleName() + ": initial state = " + constraintTracker.currentState);
            constraintTracker.startTracking();
          }

          // A newly added controller gets the tracker's current state at once, which also notifies
          // the listener; the call after the block then notifies again with the same value.
          this.onStateChanged(constraintTracker.currentState);
        }

        Unit result = Unit.INSTANCE;
      }
    }

    this.notifyListener(this.listener, this.currentValue);
  }

  @Override
  public final void onStateChanged(T currentValue) {
    this.currentValue = currentValue;
    this.notifyListener(this.listener, currentValue);
  }

  public interface ConstraintListener {
    void onConstraintNotMet(List<WorkSpec> workSpecs);

    void onConstraintMet(List<WorkSpec> workSpecs);
  }
}
