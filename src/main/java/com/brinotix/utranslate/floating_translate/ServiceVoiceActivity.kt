/*
 * Runs voice input for the floating translator. onCreate turns on the language-selection action in
 * GlobalEvents, registers a result launcher handled by ServiceCallback, and starts
 * VoiceInputCoroutine in the lifecycle scope. The pause, stop and destroy callbacks then stop and
 * release the speech recognizer.
 */
package com.brinotix.utranslate.floating_translate

import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.translate.ui.ServiceCallback
import app.translate.GlobalEvents
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import settings.SettingsStore
import app.floating.ui.VoiceInputCoroutine

class ServiceVoiceActivity : AppCompatActivity() {

    @JvmField val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GlobalEvents>()
    }

    @JvmField val voiceRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SettingsStore>()
    }

    /**
     * Must be assigned before onPause, onStop or onDestroy run, because each of them calls it and
     * reading an unset lateinit throws.
     */
    lateinit var mSpeechRecognizer: SpeechRecognizer


    lateinit var textToSpRez: ActivityResultLauncher<Intent>

    companion object {
        // The companion holds this slot once for all instances, so it can be reached without a
        // reference to the activity.
        @JvmField
        var pendingResult: CompletableDeferred<String>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsLazy.value.setSelectLangAction(true)
        // This is registered in onCreate because result launchers must be registered before the
        // activity reaches STARTED.
        textToSpRez = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ServiceCallback(this)
        )


        lifecycleScope.launch { VoiceInputCoroutine(this@ServiceVoiceActivity).run(this) }

    }


    override fun onDestroy() {
        super.onDestroy()
        android.util.Log.d("Service", "onDestroy: ")

        mSpeechRecognizer.destroy()
        textToSpRez.unregister()
    }



    override fun onPause() {
        super.onPause()
        android.util.Log.d("Service", "onPause: ")
        mSpeechRecognizer.stopListening()
    }

    override fun onStop() {
        super.onStop()
        android.util.Log.d("Service", "onStop: ")
        mSpeechRecognizer.stopListening()
    }

}
