/*
 * Immutable record of a callback, a timeout and a save time in milliseconds, created by
 * CallbackQueue.enqueue; equality, hashing and the text form cover all three fields.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;


public final class CallModel {

    public final Function0<Unit> action;
    public final long timeOut;
    public final long timeSave;

    public CallModel(Function0<Unit> action, long timeOut, long timeSave) {
        this.action = action;
        this.timeOut = timeOut;
        this.timeSave = timeSave;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallModel)) {
            return false;
        }
        CallModel callModel = (CallModel) other;
        // areEqual tolerates a null action, and the two longs compare by value.
        return Intrinsics.areEqual(this.action, callModel.action) && this.timeOut == callModel.timeOut && this.timeSave == callModel.timeSave;
    }

    @Override
    public final int hashCode() {
        // Computes ((action*31)+timeOut)*31+timeSave; action.hashCode() throws
        // NullPointerException when action is null.
        return Long.hashCode(this.timeSave) + (this.action.hashCode() * 31 + Long.hashCode(this.timeOut)) * 31;
    }

    @Override
    public final String toString() {
        return "CallModel(action=" + this.action + ", timeOut=" + this.timeOut + ", timeSave=" + this.timeSave + ")";
    }
}
