/*
 * Runs a translation screen whose input can come from typing, speech, an image crop result or
 * navigation arguments, and sends every translation request through startTranslation.
 * startTranslation keeps one active coroutine in translateJob, checks connectivity and then takes
 * one of two paths: the offline path on the IO dispatcher, or performTranslation.
 * performTranslation reads the stored language pair, asks the translator to translate and writes
 * the state it collects into the result field. A TextWatcher keeps lastText in step with the input
 * field, and the translate button, the resume hook and the interstitial callback all translate
 * lastText. binding and inputManager are lateinit and are set in onCreateView and onViewCreated,
 * so startTranslation must not run before both.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ads2.AdManager
import app.menu.BaseFragment
import app.menu.HistoryOrLanguageClickListener
import app.menu.SpeechRecognitionListener
import app.menu.collectVoiceSourceLanguage
import app.menu.collectVoiceTargetLanguage
import app.menu.prepareOfflineAndTranslate
import app.menu.updateHistory
import app.menu.voiceInput
import app.dialog.ActionClickListener
import app.ui.listeners.ActionsClickListener
import app.ui.listeners.AnswerClickListener
import app.ui.listeners.FragmentClickListener
import app.ui.listeners.ShareDialogClickListener
import app.ui.listeners.ToolbarClickListener
import app.ext.ClickDebouncer
import androidx.activity.result.contract.ActivityResultContracts
import com.brinotix.utranslate.App
import app.utils.FlagLoader
import settings.SettingsStore
import app.premium.PremiumOption
import config.AppState
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import app.binding.VoiceTranslatorBinding
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.premium.PremDialog
import app.speech.SpeechController
import app.speech.SpeechDismissListener
import app.speech.SpeechListenerDelegate
import com.canhub.cropper.CropImageContract
import translation.TranslatorType
import app.translator.ClassicTranslator
import app.translator.Translator
import util.CropResultCallback
import app.translate.TransitionFactory
import util.showIf

class VoiceTranslatorFragment : BaseFragment() {

    private val speechRecognizer: SpeechRecognizer by inject()

    val languageRepository: SettingsStore by inject()

    /**
     * Lazy because requireContext and requireActivity throw until the fragment is attached; the
     * first access here happens in onViewCreated.
     */
    val speechController by lazy {
        SpeechController(requireContext(), requireActivity())
    }

    /**
     * The when has only the DEFAULT branch, so this is always a ClassicTranslator. One instance is
     * kept per fragment, and performTranslation reads its state flow.
     */
    private val translator: Translator by lazy {
        when (TranslatorType.DEFAULT) {
            TranslatorType.DEFAULT -> ClassicTranslator()
        }
    }

    var autoTranslateEnabled = true

    /**
     * Registered as a property initializer so it happens at construction, before the fragment is
     * started, which registerForActivityResult requires. A crop result is used only when both the
     * recognised text and the language code are non-empty. The code is stored as the first
     * language before the text is set and translated.
     */
    val cropImageLauncher = registerForActivityResult(CropImageContract(), CropResultCallback(this) { text, langCode ->
        if (text != "" && langCode != "") {
            lifecycleScope.launch {
                languageRepository.updateFirstLanguage(langCode)
                binding.text.setText(text)
                startTranslation(text)
            }
        } else {
            Toast.makeText(requireActivity(), "Unknown language", Toast.LENGTH_SHORT).show()
        }
    })

    /**
     * Mirrors binding.text through the watcher in onViewCreated. It starts empty, so an early
     * startTranslation(lastText) returns without doing anything.
     */
    var lastText = ""

    /**
     * Counts how many times the RESUMED block has run. With counts 0, 3 and 6 the interstitial is
     * shown first; with counts 1, 2, 4 and 5 the translation runs directly.
     */
    var translateCount = 0
    lateinit var binding: VoiceTranslatorBinding
    lateinit var inputManager: InputMethodManager

    /**
     * Holds the newest translation coroutine so a new request can cancel the old one before the
     * old one writes a stale result.
     */
    var translateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setListenersEnabled(true)
        // The block passed here reads the "text" argument and, when it is present, fills the input
        // and translates it. Because it touches binding, it must run only after onCreateView.
        enterTransition = TransitionFactory.create(true) {
            val text = arguments?.getString("text")
            arguments?.getString("langCode")
            if (text != null) {
                binding.text.setText(text)
                startTranslation(text)
            }
        }
        returnTransition = TransitionFactory.create(false) {
        }
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Names and flags for both language slots are written here once, from settingsViewModel,
        // into both the top and bottom copies of each slot.
        binding = VoiceTranslatorBinding.inflate(layoutInflater, container, false)
        binding.firstLangNameTop.text = settingsViewModel.firstName
        binding.firstLangNameBottom.text = settingsViewModel.firstName

        FlagLoader.loadFlag(requireContext(), binding.firstLangFlagTopImage, settingsViewModel.firstLang)
        FlagLoader.loadFlag(requireContext(), binding.firstLangFlagBottomImage, settingsViewModel.firstLang)
        binding.secondLangNameTop.text = settingsViewModel.secondName
        binding.secondLangNameBottom.text = settingsViewModel.secondName
        FlagLoader.loadFlag(requireContext(), binding.secondLangFlagTopImage, settingsViewModel.secondLang)
        FlagLoader.loadFlag(requireContext(), binding.secondLangFlagBottomImage, settingsViewModel.secondLang)
        return binding.root
    }

    /**
     * Listening is stopped before the recognizer is destroyed. The safe calls skip both steps when
     * the controller has no recognizer.
     */
    override fun onDestroy() {
        speechController.dialog.dismiss()
        speechController.recognizer?.stopListening()
        speechController.recognizer?.destroy()

        super.onDestroy()
    }

    /**
     * When "text1" is present, restores a saved pair: text1 goes into the input, text2 into the
     * result, and langFrom and langTo are persisted on IO, with missing codes stored as "".
     * Clearing the arguments afterwards makes the restore happen only on this resume, not on every
     * later one.
     */
    override fun onResume() {
        super.onResume()
        val arguments = arguments
        if (arguments != null && arguments.containsKey("text1")) {
            binding.text.setText(arguments.getString("text1"))
            val text = arguments.getString("text2")
            binding.text3.setText(text)
            val firstL = arguments.getString("langFrom")?:""
            val tranL = arguments.getString("langTo")?:""
            lifecycleScope.launch(Dispatchers.IO) {
                languageRepository.updateFirstLanguage(firstL)
                languageRepository.setSecondLanguage(tranL)
            }
            binding.nativeHolder2.visibility = View.GONE
            getArguments()?.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        ttsManager.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManager.showNativeAd(
            requireActivity(),
            binding.nativeHolder2
        ){

        }
        // Must be assigned before any startTranslation call, because that method hides the
        // keyboard through it.
        inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.secondLangFlagTop.clipToOutline = true
        binding.secondLangFlagBottom.clipToOutline = true
        binding.firstLangFlagTop.clipToOutline = true
        binding.firstLangFlagBottom.clipToOutline = true
        // The inner launch lets the source collector run alongside the target collector. Calling
        // the two in sequence would start the target one only after the source one returned.
        lifecycleScope.launch {
            launch { collectVoiceSourceLanguage() }
            collectVoiceTargetLanguage()
        }

        lifecycleScope.launch {
            // The block runs each time the fragment reaches RESUMED and is cancelled when the
            // fragment drops below RESUMED, so every resume translates lastText again. An empty
            // lastText still increments translateCount even though startTranslation returns early.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every third time (starting with the first) an interstitial is shown before translating
                if (translateCount != 0 && translateCount % 3 != 0) {
                    startTranslation(lastText)
                } else {
                    AdManager.showInterstitial(
                        requireActivity(),
                        "Translator2_InterVoicetranslatorvoiceinput_1682061493333"
                    ) {
                        startTranslation(lastText)
                    }
                }
                translateCount++
            }
        }

        speechController.dialog.setOnDismissListener(SpeechDismissListener(speechController))

        // The recognizer gets a delegate that wraps the controller, and the controller reports
        // results back to this fragment through resultsListener. When recognizer is null, no
        // listener is set.
        speechController.resultsListener = SpeechRecognitionListener(this)

        speechController.recognizer?.setRecognitionListener(SpeechListenerDelegate(speechController))

        // Translates lastText straight away, without the interstitial step used on resume.
        binding.btnVoiceTranslate.setOnClickListener {
            startTranslation(lastText)
        }

        binding.goBack.setOnClickListener(ActionClickListener(this, 2))

        binding.history.setOnClickListener(ToolbarClickListener(this, 2))

        binding.btnMic.setOnClickListener {
            voiceInput()
        }

        binding.voiceButton.setOnClickListener {
            voiceInput()
        }

        binding.btnCopyResult.setOnClickListener(ActionsClickListener(this, 4))

        binding.btnShareResult.setOnClickListener(ShareDialogClickListener(this, 2))

        binding.btnFavoriteResult.setOnClickListener {

        }

        binding.btnExpandResult.setOnClickListener {

        }

        binding.text3.movementMethod = ScrollingMovementMethod()

        binding.btnWriteTo.setOnClickListener {

        }

        binding.boxAppleWriteTo.setOnClickListener {

        }

        // The second language is selected before speaking the result text; a null text is spoken
        // as "".
        binding.boxAppleTranslate.setOnClickListener {
            lifecycleScope.launch {
                ttsManager.selectSecondLang()
                ttsManager.speak(binding.text3.text?.toString() ?: "", null)
            }
        }

        // Opens the premium dialog only when App.showAds is false. Camera mode takes precedence
        // over gallery mode, and voice is the fallback, so the offer shown is CAMERA if both flags
        // are set.
        ClickDebouncer.attach(2000L, {
            if (!App.showAds) {
                val s = if (AppState.cameraMode) PremiumOption.CAMERA
                else if(AppState.galleryMode) PremiumOption.GALLERY
                else PremiumOption.VOICE
                PremDialog.Companion.showPrem(requireActivity() as AppCompatActivity, s)
                firebaseAnalytics.logEvent("voice_translator_prem", null)
            }
        },binding.btnPremium)


        binding.btnVoiceReport.setOnClickListener {

        }
        binding.btnVoiceAssistant.setOnClickListener {

        }

        binding.clearTextButton.setOnClickListener(AnswerClickListener(this, 2))


        // Sets the initial visibility, which is hidden because lastText starts empty; the input
        // watcher keeps it in step afterwards.
        binding.clearTextButton.showIf(lastText.isNotEmpty())

        binding.languageBack.setOnClickListener(HistoryOrLanguageClickListener(this, 1))
        binding.secondLangButton.setOnClickListener(FragmentClickListener(2, this))

        binding.swapLangButton.setOnClickListener {
            languageRepository.change()
        }

        binding.text.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // A null sequence is stored as "", so lastText is never null.
                lastText = p0?.toString() ?: ""
                binding.clearTextButton.showIf(lastText.isNotEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.text3.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Shows translateProgress1 only while the result field holds text. INVISIBLE keeps
                // its layout space when it is hidden.
                if (p0 != null && p0.toString() != ""){
                    binding.translateProgress1.visibility = View.VISIBLE
                }else{
                    binding.translateProgress1.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.translateProgress1.setOnClickListener {

        }
    }

    fun startTranslation(text: String){
        // The previous job is cancelled first, so only the newest request can reach the result
        // field.
        translateJob?.cancel()
        translateJob = lifecycleScope.launch {
            // Returns before the keyboard is hidden or progress is shown, so an empty request
            // changes nothing on screen.
            if(text.isEmpty()) return@launch
            inputManager.hideSoftInputFromWindow(binding.text.windowToken,0)
            binding.progressBarFrom.visibility = View.VISIBLE
            // Below API 29 (Q), the device counts as online if any network reports isConnected.
            // From Q on, it counts as online only if the active network has the INTERNET
            // capability; a null active network or null capabilities gives false.
            val cM = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val online =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    val activeNetwork: NetworkInfo? = cM.allNetworks.firstNotNullOfOrNull { network ->
                        cM.getNetworkInfo(network).takeIf { it?.isConnected == true }
                    }
                    activeNetwork != null
                } else {
                    cM.getNetworkCapabilities(cM.activeNetwork)
                        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            // Offline mode takes the offline path whether or not there is a connection. Without
            // offline mode, online goes to performTranslation and no connection shows the toast.
            if (!online && !isOffline()) {
                Toast.makeText(requireContext(),"No Internet Connection",Toast.LENGTH_LONG).show()
            }else{
                if (isOffline()) {
                    withContext(Dispatchers.IO) {
                        prepareOfflineAndTranslate()
                    }
                } else {
                    performTranslation(text)
                }
            }
            // Reached after either branch returns; a job that is cancelled while suspended ends
            // before this line.
            binding.progressBarFrom.visibility = View.INVISIBLE
        }
    }
    /**
     * true installs the exit and reenter transitions; false clears them, so the fragment leaves
     * and comes back without animation.
     */
    fun setListenersEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            exitTransition = TransitionFactory.create(true) {
            }
            reenterTransition = TransitionFactory.create(false) {
            }
        } else {
            exitTransition = null
            reenterTransition = null
        }
    }

    private suspend fun performTranslation(text: String) {
        // When no first language is stored, the device locale's language is used with id 0. When
        // no second language is stored, a default-constructed SecondSelectedLang is used.
        val firstLang = database.favoriteDao().getFirstLang() ?: FirstSelectedLang(0, Locale.getDefault().language)
        val fromCode = firstLang.langCode
        val secondLang = database.favoriteDao().getSecondLang() ?: SecondSelectedLang()
        translator.translate(fromCode, secondLang.langCode, text)
        // One state is taken, the one this translation left, so the job ends; it replaces the
        // result text; distinctUntilChanged skips rewriting identical results.
        translator.state.distinctUntilChanged().take(1).collect { result ->
            binding.text3.text = result.toString()
            // An empty result is still shown in the result field but is not added to history.
            if (result.isNotEmpty()) updateHistory(text, result)
        }
    }
}
