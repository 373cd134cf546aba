/*
 * Shows a conversation as a chat list driven by the view model's list of translations, and wires
 * the screen's buttons, banner ad and voice input to helper classes that receive this fragment.
 * onCreate must run before onViewCreated, because the view model it creates is used there with a
 * non-null assertion. When a "conversationId" argument is present, the stored conversation is read
 * on the IO dispatcher. Its translations are posted into the same LiveData the list observes, and
 * its two languages are written to the settings store. Two collector coroutines started with the
 * view follow the source and target languages.
 */
package com.brinotix.utranslate.ui.fragments.conversation

import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.AdManager
import app.menu.BaseFragment
import binding.ConversationBinding
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.view.PremiumImageButton
import com.google.android.material.transition.MaterialElevationScale
import conversation.SourceLanguageCollector
import conversation.SpeechListener
import conversation.TargetLanguageCollector
import app.database.Settings2
import app.floating.ui.NavigationClickListener2
import app.floating.ui.SecondaryActionClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.listeners.ActionsClickListener
import app.ui.listeners.AnswerClickListener
import app.ui.listeners.BackClickListener
import app.ui.listeners.ShareDialogClickListener
import app.ui.listeners.TabClickListener
import org.koin.android.ext.android.inject
import app.dorbeno.ClickAction
import app.dorbeno.MultiClickListener
import app.premium.PremDialog
import app.premium.PremiumOption
import settings.SettingsStore
import app.speech.SpeechController
import app.speech.SpeechDismissListener
import app.speech.SpeechListenerDelegate
import utils.DimenUtils.dpToPx
import viewmodel.ConversationViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ConversationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before the view exists throws for an uninitialized
     * lateinit.
     */
    lateinit var binding: ConversationBinding

    val repository: SettingsStore by inject()

    private val speechRecognizer: SpeechRecognizer by inject()

    /**
     * Nullable but set in onCreate; onViewCreated dereferences it with !! and relies on that
     * order.
     */
    var viewModel: ConversationViewModel? = null

    /**
     * Created only while null, so the same adapter and its list are reused when the view is
     * recreated for this fragment instance.
     */
    var adapter: RvAdapterChat? = null

    /**
     * Stays false until the coroutine in onCreate has read the settings row.
     */
    var adsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]

        exitTransition = MaterialElevationScale(true)
        reenterTransition = MaterialElevationScale(false)
        enterTransition = MaterialElevationScale(true)
        returnTransition = MaterialElevationScale(false)

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

        lifecycleScope.launch {
            // A null result from getSettings falls back to Settings2(0).
            val settings = database.dictionaryDao().getSettings() ?: Settings2(0)
            adsEnabled = settings.autoSpeak
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_conversation, container, false)

        // The binding is built from the already-inflated view rather than by inflating through the
        // binding class.
        binding = ConversationBinding.bind(view)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the speech dialog first, then stops the recognizer before destroying it; the safe
        // calls skip both steps when the controller has no recognizer.
        speechHelper.dialog.dismiss()
        speechHelper.recognizer?.stopListening()
        speechHelper.recognizer?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new layout manager is needed for each new RecyclerView, because the view is recreated
        // while the adapter is kept.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        if (adapter == null) {
            adapter = RvAdapterChat(lifecycleScope, requireContext())
        }

        binding.recyclerView.adapter = adapter

        lifecycleScope.launch {
            // Each collector is invoked as a function in its own coroutine, so both run side by
            // side for as long as lifecycleScope is active.
            SourceLanguageCollector(this@ConversationFragment)()
        }

        lifecycleScope.launch {
            TargetLanguageCollector(this@ConversationFragment)()
        }

        // The observer is bound to viewLifecycleOwner, so it is removed with the view. An empty
        // list shows the watermark in place of the list.
        viewModel!!.liveData.observe(viewLifecycleOwner) { t ->
            if (t.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.watermark.visibility = View.VISIBLE
            } else {
                binding.watermark.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            // A mutable copy goes to the adapter, so it never holds the LiveData's own list.
            adapter?.updateList(t.toMutableList())
            binding.recyclerView.smoothScrollToPosition(t.size)
        }

        val id = arguments?.getString("conversationId")


        if (id != null) {
            // postValue is used because this runs off the main thread, and the observer receives
            // the value later on the main thread.
            lifecycleScope.launch (Dispatchers.IO){
                val item = database.translationDao().getById(id)
                viewModel?.liveData?.postValue(item!!.translations)
                // The first and second languages are taken from the stored item after its
                // translations are posted.
                repository.updateFirstLanguage(item!!.fromLang)
                repository.setSecondLanguage(item.toLang)
            }
        }


        // Each listener receives this fragment and a number; what a click does is decided inside
        // those listener classes.
        binding.multiClickButton.setOnClickListener(MultiClickListener(5, this))

        binding.closeButton.setOnClickListener(SecondaryActionClickListener(6, this))

        binding.actionsButton.setOnClickListener(ActionsClickListener(this, 5))

        binding.shareButton.setOnClickListener(ShareDialogClickListener(this, 3))

        binding.answerButton.setOnClickListener(AnswerClickListener(this, 3))

        binding.backButton.setOnClickListener(BackClickListener(this, 3))

        binding.navButton.setOnClickListener(NavigationClickListener2(4, this))

        binding.tabButton.setOnClickListener(TabClickListener(1, this))

        // The swap button exchanges the two languages (and spins).
        binding.swapButton.setOnClickListener(ClickAction(this, 5))

        // Only a callback value of exactly true counts as loaded, so both false and null collapse
        // the holder. Loaded: full width, 180 dp tall, margins 10/0/10/8 dp, visible. Otherwise: 0
        // dp tall, no margins, GONE.
        AdManager.INSTANCE.loadAdaptiveBanner(requireActivity(), binding.adHolderB) { loaded -> val it = loaded == true
            with(binding.adHolderB) {
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = if (it) dpToPx(180) else dpToPx(0)
                    (this as? ViewGroup.MarginLayoutParams)?.setMargins(
                        if (it) dpToPx(10) else 0,
                        if (it) dpToPx(0) else 0,
                        if (it) dpToPx(10) else 0,
                        if (it) dpToPx(8) else 0
                    )

                    // Setting the params back onto the view makes it request a new layout with the
                    // changed size and margins.
                    this@with.layoutParams = this
                }

                visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // This first access to speechHelper builds the controller. The dialog, the result handling
        // and the recognizer callbacks are then routed through listeners that share that
        // controller.
        speechHelper.dialog.setOnDismissListener(SpeechDismissListener(speechHelper))
        speechHelper.resultsListener = SpeechListener(this)
        speechHelper.recognizer?.setRecognitionListener(SpeechListenerDelegate(speechHelper))


    }

    /**
     * The premium dialog for the talk option opens only while App.showAds is false.
     */
    fun talkPrompt() {
        lifecycleScope.launch {
            if (!App.showAds) {
                PremDialog.Companion.showPrem(requireActivity() as AppCompatActivity, PremiumOption.TALK)
            }
        }
    }

    // Keeps only the text in front of the dictionary block.
    fun extractTranslation(text: String): String {
        // Both branches keep parts[0], so the text before the first marker is returned, or the
        // whole text when there is no marker. For example, "Hola\n\n###dict x" gives "Hola", and
        // "" gives "".
        return if (text.length > 0) {
            val parts = text.split(Regex("\n\n###dict")).toTypedArray()
            if (parts.size > 1) parts[0] else parts[0]
        } else {
            ""
        }
    }

    /**
     * Built lazily on first access, which needs the fragment attached, because requireContext and
     * requireActivity throw otherwise.
     */
    val speechHelper: SpeechController by lazy {
        SpeechController(
            requireContext(),
            requireActivity()
        )
    }


    private val initialCount = 10
    private val maxCount = 20

    private var currentCount = initialCount

    /** The microphone last pressed (1 or 2), set by the voice input. */
    var voiceInputIndex = 0

    private val exceptionHandler = CoroutineErrorHandler()

    /** The context the microphone buttons start voice input in: errors are only logged. */
    @JvmField val launchContext: CoroutineContext = exceptionHandler

    /** The microphones: 1 speaks the first language, 2 the second. */
    @JvmField val firstLangIndex = 1
    @JvmField val secondLangIndex = 2

    /**
     * It is registered under the CoroutineExceptionHandler key, so in a context it fills the
     * handler slot. Uncaught coroutine failures then go to printStackTrace instead of the default
     * handler.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

}
