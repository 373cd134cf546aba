/*
 * Holds one user property record (name, parameters, origin and timestamp) whose fields never
 * change after construction, and which can be written to a Parcel. Both the parcel layout and the
 * CREATOR that rebuilds instances are handled by ConditionalUserPropertyCreator, so any field
 * change here must be matched there.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.BaseParcelable;

public final class ConditionalUserProperty extends BaseParcelable {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ConditionalUserPropertyCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    /**
     * Copies every field except the timestamp, which takes the new value; params is shared by
     * reference, not cloned.
     */
    public ConditionalUserProperty(ConditionalUserProperty copy, long timestamp) {
        Preconditions.checkNotNull(copy);
        this.name = copy.name;
        this.params = copy.params;
        this.origin = copy.origin;
        this.timestamp = timestamp;
    }

    public ConditionalUserProperty(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String originText = this.origin;
        String nameText = this.name;
        // String.valueOf turns a null params into the text "null" instead of throwing.
        String paramsText = String.valueOf(this.params);
        StringBuilder sb = new StringBuilder("origin=");
        sb.append(originText);
        sb.append(",name=");
        sb.append(nameText);
        sb.append(",params=");
        sb.append(paramsText);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ConditionalUserPropertyCreator.writeToParcel(this, out, flags);
    }
}
