/*
 * Holds app-wide Boolean events, each published from a coroutine on the main dispatcher.
 */
package app.translate

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object GlobalEvents {
     val scope=CoroutineScope(Dispatchers.Main)
    val showLiveData = MutableLiveData<Boolean>()
    val selectLangFlow = MutableSharedFlow<Boolean>()
    val langChannel= Channel<Boolean>()
    val showChannel= Channel<Boolean>()

    @JvmStatic fun setSelectLangAction(isShow: Boolean){
        scope.launch {
            showLiveData.value=isShow
            // With no replay, this value is dropped if there are no subscribers.
            selectLangFlow.emit(isShow)
        }
    }

    @JvmStatic fun setShow(isShow: Boolean){
        scope.launch {
            // This is a rendezvous channel, so each send stays suspended until a receiver takes
            // the value.
            showChannel.send(isShow)
        }
    }
}
