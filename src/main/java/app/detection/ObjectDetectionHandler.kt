/*
 * Receives detection results, maps each box from image pixels to view pixels and dp, and publishes
 * a UiState through translationState. Translations are cached by text and target language. A cache
 * miss starts a background translate call, and that call's result or error updates the entry's
 * flow. Each result also restarts a 150 ms timer that clears the state, so the overlay disappears
 * once results stop arriving. Set viewWidth and viewHeight before results arrive, because scaling
 * depends on them.
 */
package app.detection

import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import androidx.compose.ui.unit.Dp
import app.camera2.BoundingBox
import app.camera2.ObjectDetector
import app.camera2.ScreenDimens
import app.camera2.SettingsStore
import app.camera2.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

class ObjectDetectionHandler(
    private val context: Context,
    private val translator: SettingsStore
) : ObjectDetector.Listener {

    val scope = CoroutineScope(Dispatchers.IO)
    val sizeState = MutableStateFlow(Pair(Dp(0f), Dp(0f)))
    /**
     * Entries are never evicted, and an entry holding Error is replaced on the next lookup of its
     * key.
     */
    private val translationCache = LinkedHashMap<CacheKey, StateFlow<ContentState>>()
    val translationState = MutableStateFlow<UiState?>(null)
    val resultState: StateFlow<UiState?> = translationState
    var detector: ObjectDetector? = null
    private var job: Job? = null
    lateinit var displayMetrics: DisplayMetrics
    var viewWidth = 0
    var viewHeight = 0
    var scale = 1f

    override fun onDetectionResult(result: ObjectDetector.DetectionResult) {
        // The larger ratio is used, as for a center-crop fill. For example, a 1080x1920 view over
        // a 480x640 image gives max(2.25, 3.0) = 3.0.
        scale = max(
            viewWidth*1f / result.size.width,
            viewHeight*1f / result.size.height
        )
        // Cancelling the previous timer means the state clears only 150 ms after the most recent
        // result.
        job?.cancel()

        job = scope.launch {
            delay(150)
            translationState.value = null
        }
        val offsetSize = 0f
        val left = result.box.left * scale - offsetSize
        val top = result.box.top * scale - offsetSize
        val right = result.box.right * scale + offsetSize
        val bottom = result.box.bottom * scale + offsetSize
        val width = right - left
        val height = bottom - top
        val box = BoundingBox(left, top, width, height)
        val dimens = ScreenDimens().apply {
            this.left = context.toDp(left)
            this.top = context.toDp(top)
            // right and bottom receive the width and height in dp, not edge coordinates.
            this.right = context.toDp(width)
            this.bottom = context.toDp(height)
        }
        val settings = translator.settings.value
        val targetLang = settings.targetLang
        val originalText = result.text
        val key = CacheKey(originalText, targetLang)
        val translation: StateFlow<ContentState> =
            if (translationCache[key] != null && translationCache[key]?.value !is ContentState.Error) {
                translationCache[key]!!
            } else {
                val flow: MutableStateFlow<ContentState> = MutableStateFlow(
                    ContentState.Loading
                )
                translationCache[key] = flow
                scope.launch {
                    try {
                        val result: String = withContext(Dispatchers.IO) {
                            translator.translate(originalText, targetLang)
                        }
                        flow.value = ContentState.LoadedState(
                            originalText = result,
                            targetLang = targetLang
                        )
                    } catch (ex: Exception) {
                        flow.value = ContentState.Error
                    }
                }
                flow
            }
        val state = UiState(
            originalText = originalText,
            box = box,
            dimens = dimens,
            textSize = 100f,
            delay = 10,
            translation = translation
        )
        scope.launch {
            translationState.value = state
        }
    }

    /**
     * Errors are only logged, and translationState is not changed here.
     */
    override fun onDetectionError(error: String) {
        Log.e("Test", "Object detection error: $error")
    }

    fun Context.toDp(px: Float): Float {
        // displayMetrics is read on the first conversion from this Context's resources and reused
        // afterwards.
        if (!this@ObjectDetectionHandler::displayMetrics.isInitialized){
            this@ObjectDetectionHandler.displayMetrics = resources.displayMetrics
        }
        // Zero or negative pixel values map to 0 rather than a negative dp.
        if (px <= 0f) return 0f
        // For example, 300 px at density 2.625 gives about 114.3 dp.
        return px / displayMetrics.density
    }

}
