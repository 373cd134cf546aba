/*
 * Tracks the app's activities and process lifecycle and publishes activity events. On construction
 * it registers itself for activity callbacks on the Application and as an observer of the process
 * lifecycle. Each activity callback except save-state updates the tracker, publishes an
 * ActivityEvent through both companion streams, and then forwards the call to the optional
 * delegate. The process-level callbacks only forward to the delegate. Both streams and
 * ActivityTracker.activityNames live outside any single instance, so every instance shares them.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AppLifecycle(context: Context) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField val activityTracker = ActivityTracker()
    @JvmField var delegate: LifecycleDelegate? = null
    companion object {
        @JvmField
        val lifecycleEvents = MutableSharedFlow<ActivityEvent>()
        @JvmField
        val lifecycleState = MutableLiveData<ActivityEvent>()

        /**
         * postValue may be called from any thread, but if several posts land before the main
         * thread runs, LiveData observers see only the last one.
         */
        fun emitLifecycleState(event: LifecycleEvent, activity: Activity) {
            val activityName = activity.javaClass.name
            val activityEvent = ActivityEvent(activityName, event)
            lifecycleState.postValue(activityEvent)
            // Each call starts a new scope, so emits are not ordered relative to each other. A
            // SharedFlow with no replay drops the event when nothing is collecting.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                lifecycleEvents.emit(activityEvent)
            }
        }
    }
    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityTracker.currentActivity = activity
        val activityName = activity.javaClass.name
        val className = activity.javaClass.simpleName
        // Entries are keyed by class name, so two live instances of one activity class share a
        // single entry, and the first destroy removes it.
        ActivityTracker.activityNames[activityName] = className
        emitLifecycleState(LifecycleEvent.ON_CREATE, activity)
        delegate?.onActivityCreated(activity, savedInstanceState)
    }

    /**
     * When A starts B, B is started and resumed before A is destroyed, so A's destroy must leave B
     * as current.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is still the current one.
        if (activityTracker.currentActivity === activity) {
            activityTracker.currentActivity = null
        }
        ActivityTracker.activityNames.remove(activity.javaClass.name)
        emitLifecycleState(LifecycleEvent.ON_DESTROY, activity)
        delegate?.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        emitLifecycleState(LifecycleEvent.ON_PAUSE, activity)
        delegate?.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityTracker.currentActivity = activity
        emitLifecycleState(LifecycleEvent.ON_RESUME, activity)
        delegate?.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        delegate?.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        activityTracker.currentActivity = activity
        emitLifecycleState(LifecycleEvent.ON_START, activity)
        delegate?.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        emitLifecycleState(LifecycleEvent.ON_STOP, activity)
        delegate?.onActivityStopped(activity)
    }

    /**
     * The process-level callbacks from here to the end emit no ActivityEvent. They only reach the
     * delegate, and only if one is set.
     */
    override fun onCreate(owner: LifecycleOwner) {
        delegate?.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        delegate?.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        delegate?.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        delegate?.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        delegate?.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        delegate?.onStop(owner)
    }
}
