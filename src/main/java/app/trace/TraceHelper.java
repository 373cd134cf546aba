/*
 * Static wrappers over android.os.Trace; setCounter takes the value first and the track name
 * second, the reverse of Trace.setCounter.
 */
package app.trace;

import android.os.Trace;

public final class TraceHelper {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(int counter, String trackName) {
        Trace.setCounter(trackName, counter);
    }
}
