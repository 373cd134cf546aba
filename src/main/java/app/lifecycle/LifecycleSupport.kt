package app.lifecycle

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver

/** Receives what AppLifecycle forwards: activity callbacks and process lifecycle events. */
interface LifecycleDelegate : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver

/** The activity that was last created, started or resumed. */
class ActivityTracker {
    @JvmField var currentActivity: Activity? = null

    companion object {
        /** Live activities: full class name to simple name. */
        @JvmField
        val activityNames = HashMap<String, String>()
    }
}

enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

data class ActivityEvent(val activityName: String, val event: LifecycleEvent)
