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
import app.ext.ClickDebouncer
import com.brinotix.utranslate.App
import common.FlagLoader
import common.LanguageRepository
import common.PremiumOption
import config.AppState
import app.database.FirstSelectedLang
import app.database.SecondSelectedLang
import app.binding.VoiceTranslatorBinding
import g.e_2
import interstitial.showInterstitial
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.premium.PremDialog
import app.speech.SpeechController
import app.speech.SpeechDismissListener
import app.speech.SpeechListenerDelegate
import t5.m_2
import translation.TranslatorType
import app.translator.ClassicTranslator
import app.translator.Translator
import util.SpeechResultCallback
import app.translate.TransitionFactory
import util.showIf

class VoiceTranslatorFragment : BaseFragment() {

    private val speechRecognizer: SpeechRecognizer by inject()

    val languageRepository: LanguageRepository by inject()

    /**
     * Lazy because requireContext and requireActivity only work once the fragment is attached.
     */
    private val speechController by lazy {
        SpeechController(requireContext(), requireActivity())
    }

    private val translator: Translator by lazy {
        // Only DEFAULT exists, so this always builds a ClassicTranslator.
        when (TranslatorType.DEFAULT) {
            TranslatorType.DEFAULT -> ClassicTranslator()
        }
    }

    var autoTranslateEnabled = true

    /**
     * Registered while the fragment is being constructed, as activity-result launchers must be
     * registered before the fragment is started.
     */
    val voiceInputLauncher = registerForActivityResult(m_2(), SpeechResultCallback(this) { text, langCode ->
        if (text != "" && langCode != "") {
            lifecycleScope.launch {
                languageRepository.setFirstLang(langCode)
                binding.text.setText(text)
                startTranslation(text)
            }
        } else {
            Toast.makeText(requireActivity(), "Unknown language", Toast.LENGTH_SHORT).show()
        }
    })

    var lastText = ""

    var translateCount = 0
    lateinit var binding: VoiceTranslatorBinding
    lateinit var inputManager: InputMethodManager

    var translateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setListenersEnabled(true)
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
        registerForActivityResult(e_2()) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VoiceTranslatorBinding.inflate(layoutInflater, container, false)
        binding.firstLangNameTop.text = languagePrefs.firstName
        binding.firstLangNameBottom.text = languagePrefs.firstName

        FlagLoader.load(requireContext(), binding.firstLangFlagTopImage, languagePrefs.firstCode)
        FlagLoader.load(requireContext(), binding.firstLangFlagBottomImage, languagePrefs.firstCode)
        binding.secondLangNameTop.text = languagePrefs.secondName
        binding.secondLangNameBottom.text = languagePrefs.secondName
        FlagLoader.load(requireContext(), binding.secondLangFlagTopImage, languagePrefs.secondCode)
        FlagLoader.load(requireContext(), binding.secondLangFlagBottomImage, languagePrefs.secondCode)
        return binding.root
    }

    /**
     * Listening is stopped before the recognizer is destroyed; a null recognizer is skipped.
     */
    override fun onDestroy() {
        speechController.dialog.dismiss()
        speechController.recognizer?.stopListening()
        speechController.recognizer?.destroy()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val arguments = arguments
        // "text1" marks arguments handed back from another screen; they are applied once and
        // cleared so a later resume does not overwrite the fields again.
        if (arguments != null && arguments.containsKey("text1")) {
            binding.text.setText(arguments.getString("text1"))
            val text = arguments.getString("text2")
            binding.text3.setText(text)
            // A missing language code is stored as an empty string.
            val firstL = arguments.getString("langFrom")?:""
            val tranL = arguments.getString("langTo")?:""
            // Language writes run on IO and are not awaited.
            lifecycleScope.launch(Dispatchers.IO) {
                languageRepository.setFirstLang(firstL)
                languageRepository.setSecondLang(tranL)
            }
            binding.nativeHolder2.visibility = View.GONE
            getArguments()?.clear()
        }
    }

    override fun onStop() {
        super.onStop()
        // Speech output ends when the screen is no longer visible.
        ttsManager.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManager.showNative(
            requireActivity(),
            binding.nativeHolder2
        ){

        }
        inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.secondLangFlagTop.clipToOutline = true
        binding.secondLangFlagBottom.clipToOutline = true
        binding.firstLangFlagTop.clipToOutline = true
        binding.firstLangFlagBottom.clipToOutline = true
        lifecycleScope.launch {

        }

        lifecycleScope.launch {
            // This block runs again on every resume, so the counter counts resumes: 0 shows the
            // ad, 1 and 2 translate directly, 3 shows the ad again.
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
                // Incremented right away, not when the ad closes.
                translateCount++
            }
        }

        speechController.dialog.setOnDismissListener(SpeechDismissListener(speechController))

        speechController.resultsListener = {
            startTranslation(it)
        }

        speechController.recognizer?.setRecognitionListener(SpeechListenerDelegate(speechController))

        binding.btnVoiceTranslate.setOnClickListener {

        }

        binding.goBack.setOnClickListener {

        }

        binding.btnMic.setOnClickListener {

        }

        binding.voiceButton.setOnClickListener {

        }

        binding.btnCopyResult.setOnClickListener {

        }

        binding.btnShareResult.setOnClickListener {

        }

        binding.btnFavoriteResult.setOnClickListener {

        }

        binding.btnExpandResult.setOnClickListener {

        }

        binding.text3.movementMethod = ScrollingMovementMethod()

        binding.btnWriteTo.setOnClickListener {

        }

        binding.boxAppleWriteTo.setOnClickListener {

        }

        binding.boxAppleTranslate.setOnClickListener {
            lifecycleScope.launch {
                // Prepared before each speak; null result text is spoken as an empty string.
                ttsManager.prepare()
                ttsManager.speak(binding.text3.text?.toString() ?: "")
            }
        }

        // Clicks within 2000 ms of the last one are ignored.
        ClickDebouncer.attach(2000L, {
            if (!App.showAds) {
                // Camera mode takes priority over gallery mode; with neither set, the voice option
                // is used.
                val s = if (AppState.cameraMode) PremiumOption.CAMERA
                else if(AppState.galleryMode) PremiumOption.GALLERY
                else PremiumOption.VOICE
                PremDialog.show(requireActivity() as AppCompatActivity, s)
                analytics.logEvent("voice_translator_prem", null)
            }
        },binding.btnPremium)


        binding.btnVoiceReport.setOnClickListener {

        }
        binding.btnVoiceAssistant.setOnClickListener {

        }

        binding.clearTextButton.setOnClickListener {

        }


        // Sets the initial state; afterwards the watcher on text keeps it in step.
        binding.clearTextButton.showIf(lastText.isNotEmpty())

        binding.secondLangButton.setOnClickListener {

        }

        binding.swapLangButton.setOnClickListener {

        }

        binding.text.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // lastText always mirrors the input field, and the resume block translates it.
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
                // The indicator is shown only while the result has text.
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

    /**
     * Cancels any earlier run so only the newest text writes into the result view. Must only run
     * after onViewCreated, since it uses binding and inputManager.
     */
    fun startTranslation(text: String){
        translateJob?.cancel()
        translateJob = lifecycleScope.launch {
            // Empty text returns before the keyboard or the progress bar is touched.
            if(text.isEmpty()) return@launch
            inputManager.hideSoftInputFromWindow(binding.text.windowToken,0)
            binding.progressBarFrom.visibility = View.VISIBLE
            val cM = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below Q the deprecated NetworkInfo is checked on every network and any connected one
            // counts; from Q on, only the active network's INTERNET capability counts.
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
            // With offline mode on, the connection check is ignored.
            if (!online && !isOffline) {
                Toast.makeText(requireContext(),"No Internet Connection",Toast.LENGTH_LONG).show()
            }else{
                if (isOffline) {
                    withContext(Dispatchers.IO) {
                    }
                } else {
                    performTranslation(text)
                }
            }
            binding.progressBarFrom.visibility = View.INVISIBLE
        }
    }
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
        // Without a stored first language, the device locale's language code is used.
        val firstLang = translationDb.langDao().getFirstLang() ?: FirstSelectedLang().apply {
            code = Locale.getDefault().language
        }
        val fromCode = firstLang.code
        val secondLang = translationDb.langDao().getSecondLang() ?: SecondSelectedLang()
        translator.translate(fromCode, secondLang.code, text)
        // Collection keeps running until this job is cancelled, so each new state replaces the
        // result text; distinctUntilChanged skips rewriting identical results.
        translator.state.distinctUntilChanged().collect { result ->
            binding.text3.text = result.toString()
        }
    }
}
