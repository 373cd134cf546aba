/*
 * Receives an event with its timestamp, parameters, name and package.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener2 {
    void onEvent(long timestamp, Bundle eventParams, String eventName, String packageName);
}
