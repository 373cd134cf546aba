package camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brinotix.mylibraryobject_detection.objectdetection.DetectedObjectInfo
import com.brinotix.mylibraryobject_detection.productsearch.Product
import com.brinotix.mylibraryobject_detection.productsearch.SearchEngine
import kotlinx.coroutines.launch

/** The object screen's workflow: detecting, an object confirmed, its labels searched and shown. */
class DetectionViewModel(application: Application) : AndroidViewModel(application) {
    enum class DetectionState { NOT_STARTED, DETECTING, DETECTED, CONFIRMING, CONFIRMED, SEARCHING, SEARCHED }

    val stateLiveData = MutableLiveData<DetectionState>()
    val productsLiveData = MutableLiveData<List<Product>>()
    val progressLiveData = MutableLiveData<Boolean>()
    var pendingSearch: DetectedObjectInfo? = null
    var isActive = false
    /** Tracking ids of the objects already searched in this run. */
    val history = HashSet<Int>()
    private val searchEngine by lazy { SearchEngine(application) }

    fun setState(state: DetectionState) {
        stateLiveData.value = state
    }

    /** Called from a frame processor with the object it found, or null when none is in view. */
    fun onObjectDetected(info: DetectedObjectInfo?) {
        if (stateLiveData.value == DetectionState.SEARCHING || stateLiveData.value == DetectionState.SEARCHED) return
        pendingSearch = info
        stateLiveData.postValue(if (info == null) DetectionState.DETECTING else DetectionState.CONFIRMED)
    }

    fun search(info: DetectedObjectInfo) {
        progressLiveData.value = true
        info.trackingId?.let { history.add(it) }
        viewModelScope.launch {
            val products = searchEngine.search(info)
            progressLiveData.value = false
            productsLiveData.value = products
            setState(DetectionState.SEARCHED)
        }
    }

    override fun onCleared() {
        searchEngine.shutdown()
    }
}
