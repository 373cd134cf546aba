/*
 * Immutable record of one rotary scroll step: scroll distance in pixels on each axis, the event's
 * uptime in milliseconds and the source device id, compared, hashed and printed over all four
 * fields.
 */
package app.input.rotary;

public final class RotaryScrollEvent {
    public final int deviceId;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final float verticalScrollPixels;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    public final boolean equals(Object other) {
        // Equal only when all four fields match, the floats compared by primitive ==.
        return (other instanceof RotaryScrollEvent) && ((RotaryScrollEvent) other).verticalScrollPixels == this.verticalScrollPixels && ((RotaryScrollEvent) other).horizontalScrollPixels == this.horizontalScrollPixels && ((RotaryScrollEvent) other).uptimeMillis == this.uptimeMillis && ((RotaryScrollEvent) other).deviceId == this.deviceId;
    }

    public final int hashCode() {
        // Folds the fields' hash codes as ((v*31 + h)*31 + t)*31 + d.
        int result = Float.hashCode(this.verticalScrollPixels) * 31;
        result = (result + Float.hashCode(this.horizontalScrollPixels)) * 31;
        result = (result + Long.hashCode(this.uptimeMillis)) * 31;
        return Integer.hashCode(this.deviceId) + result;
    }

    public final String toString() {
        // Prints e.g.
        // RotaryScrollEvent(verticalScrollPixels=1.5,horizontalScrollPixels=0.0,uptimeMillis=100,deviceId=3),
        // with no spaces after the commas.
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(this.verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(this.horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(",deviceId=");
        sb.append(this.deviceId);
        sb.append(')');
        return sb.toString();
    }
}
