/*
 * Forwards per-activity callbacks and process-wide lifecycle changes to one optional delegate,
 * while recording the current activity and publishing activity events. Building an instance
 * registers it with the Application, when the context resolves to one, and with the process
 * lifecycle owner. Activity events first update the tracker state, then go out through the
 * companion's LiveData and shared flow, and only then reach the delegate. Process events skip the
 * tracking and publishing and go straight to the delegate.
 */
package com.tordazo.supremo.supremo.lifecycle

import E6.q0_2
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycletracking.ActivityCallbacks
import lifecycletracking.ActivityTracker
import lifecycletracking.LifecycleEvent
import lifecycletracking.LifecycleEventType

class AppLifecycle(context: Context) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Holds the last activity that was created, started or resumed. Each instance has its own
     * tracker, while the simple-name map is shared by all instances.
     */
    val activityHolder: ActivityTracker = ActivityTracker()
    /**
     * Gets each callback after this class has done its own bookkeeping. While it is null, events
     * are still tracked and published.
     */
    var delegate: ActivityCallbacks? = null

    init {
        // This is a safe cast. If the application context is not an Application, activity
        // callbacks are never registered, but the process observer below still is.
        val app = context.applicationContext as? Application
        app?.registerActivityLifecycleCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    companion object {
        /**
         * The flow has no replay and no buffer. Emit suspends until every current collector takes
         * the event, and an event emitted while nothing is collecting is dropped.
         */
        val eventFlow: MutableSharedFlow<LifecycleEvent> = MutableSharedFlow()
        val stateHolder = MutableLiveData<LifecycleEvent>()

        // Publishes the event to the LiveData right away and to the shared flow on the IO dispatcher
        fun emitLifecycleState(type: LifecycleEventType, activity: Activity) {
            val event = LifecycleEvent(activity.javaClass.name, type)
            stateHolder.l(event)
            // Each event gets its own new scope on a multithreaded dispatcher. Two events fired
            // close together can therefore reach the flow out of order.
            CoroutineScope(Dispatchers.IO + q0_2.b()).launch {
                eventFlow.emit(event)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        delegate?.onCreate(owner)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityHolder.activity = activity
        // The map is keyed by fully qualified class name. Two live instances of one activity class
        // share an entry, and destroying either one removes it.
        ActivityTracker.simpleNames[activity.javaClass.name] = activity.javaClass.simpleName
        emitLifecycleState(LifecycleEventType.ON_CREATE, activity)
        delegate?.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Set to null only when the destroyed activity is the one it holds.
        if (activityHolder.activity === activity) {
            activityHolder.activity = null
        }
        ActivityTracker.simpleNames.remove(activity.javaClass.name)
        emitLifecycleState(LifecycleEventType.ON_DESTROY, activity)
        delegate?.onActivityDestroyed(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityHolder.activity = activity
        emitLifecycleState(LifecycleEventType.ON_RESUME, activity)
        delegate?.onActivityResumed(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityHolder.activity = activity
        emitLifecycleState(LifecycleEventType.ON_START, activity)
        delegate?.onActivityStarted(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        emitLifecycleState(LifecycleEventType.ON_PAUSE, activity)
        delegate?.onActivityPaused(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        delegate?.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStopped(activity: Activity) {
        emitLifecycleState(LifecycleEventType.ON_STOP, activity)
        delegate?.onActivityStopped(activity)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        delegate?.onStop(owner)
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
