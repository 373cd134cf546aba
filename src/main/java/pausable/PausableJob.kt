package pausable

import ads.loading.LoadingCallback
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Pause state shared by the work of one background job. */
class PauseController {
    @Volatile
    var paused = false
        private set

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }
}

/**
 * A context element for SupremoImp's background preloads: it carries their job and a pause flag,
 * and counts the high-priority loads in flight.
 */
class PausableJob(val job: CompletableJob, val controller: PauseController) :
    AbstractCoroutineContextElement(PausableJob), LoadingCallback {

    companion object Key : CoroutineContext.Key<PausableJob>

    @Volatile
    var loadsInFlight = 0
        private set

    val isPaused: Boolean get() = controller.paused

    fun pause() = controller.pause()

    fun resume() = controller.resume()

    override fun onLoadStart() {
        loadsInFlight++
    }

    override fun onLoadEnd() {
        if (loadsInFlight > 0) loadsInFlight--
    }
}

object PausableLauncher {
    /** Launches block as a child of the scope's PausableJob and returns that PausableJob. */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): PausableJob {
        val element = scope.coroutineContext[PausableJob]!!
        scope.launch(element.job, block = block)
        return element
    }
}
