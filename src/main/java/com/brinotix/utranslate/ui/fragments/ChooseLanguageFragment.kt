/*
 * Shows a screen for picking the first or second language of a translation pair, with a main list,
 * a search list and a top row of two selectable sides. onViewCreated reads the starting side from
 * the arguments, builds the main adapter and calls updateSelectionUi. updateSelectionUi cancels
 * any earlier collector and follows the cached code list for the selected side from favoriteDao.
 * Each emission of that list goes through loadLanguages, which turns the codes into LanguageState
 * rows (or one fallback row when the list is empty), shows them, rebuilds the search adapter and
 * asks ML Kit for the downloaded translation models. The enter transition postponed in onCreate
 * starts only after the first emission, together with the entry animation.
 */
package com.brinotix.utranslate.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.google.android.material.transition.MaterialSharedAxis
import app.ads2.AdManager
import app.binding.ChooseLanguageBinding
import app.ext.DebouncedClickListener
import app.menu.ChooseLanguageBackHandler
import app.menu.ChooseLanguageMotionListener
import app.menu.ChooseLanguageServiceCheck
import app.menu.collectSourceLanguage
import app.menu.collectTargetLanguage
import app.menu.LanguageListUpdateListener
import app.menu.showLanguages
import app.menu.startAnimation
import app.floating.ui.ServiceStartClickListener
import app.menu.BaseFragment
import app.utils.FlagLoader
import settings.OnBackPressedListener
import settings.SettingsStore
import app.translate.GlobalEvents
import app.model.LanguageState
import app.translate.ui.DownloadState
import app.translate.ui.FunctionWrapper
import app.translate.ui.LanguageListAction
import app.translate.ui.LanguageViewModel
import app.translate.ui.ModelDownloadCallback
import com.brinotix.utranslate.ui.adapters.LanguageAdapter
import app.ui.listeners.RotateClickListener
import com.brinotix.utranslate.R
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Also acts as an OnBackPressedListener, so back presses are routed through onBackPressed below.
 */
class ChooseLanguageFragment : BaseFragment(), OnBackPressedListener {

    lateinit var binding: ChooseLanguageBinding
    /**
     * Filled from SettingsStore in onViewCreated and handed to the main adapter as its backing
     * list.
     */
    private lateinit var languageList: ArrayList<LanguageState>
    var langAdapter: LanguageAdapter? = null

    /**
     * Display names paired by index with langCodeList; getLanguageName relies on both arrays
     * having the same order.
     */
    private lateinit var langList: Array<String>

    private lateinit var langCodeList: Array<String>
    /**
     * The collector started by updateSelectionUi, kept so the next side switch can cancel it.
     */
    private var langJob: Job? = null
    val langRepository: SettingsStore by inject<SettingsStore>()
    /**
     * Shared by both adapters; with replay = 1, a new collector first receives the most recent
     * value emitted.
     */
    val languageEvents = MutableSharedFlow<Any>(replay = 1)
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes but not removal of the fragment.
     */
    lateinit var viewModel: LanguageViewModel

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened from chat, the screen uses Z-axis shared-axis motion (forward on enter, backward
        // on exit); otherwise a shared-element move transition is used.
        if (arguments?.getBoolean("fromChat") == true) {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        } else {
            sharedElementEnterTransition =
                TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move);
        }
        // Held until updateSelectionUi gets its first list, so the transition never runs over an
        // empty screen.
        postponeEnterTransition()

        // Read once here; onViewCreated and loadLanguages need both arrays to be loaded already.
        langList = resources.getStringArray(R.array.language_list)
        langCodeList = resources.getStringArray(R.array.language_code_list)
    }


    /**
     * 1 means the first (top-left) side is being chosen, 2 the second; the side taps and
     * updateSelectionUi read and write it.
     */
    var selectedLang = 1
    /**
     * True until the first list emission, which starts the entry animation and the postponed
     * transition exactly once.
     */
    var firstLoad: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChooseLanguageBinding.inflate(inflater, container, false)

        // Header and top row are filled from settingsViewModel before the view is attached.
        binding.header.text = settingsViewModel.title
        FlagLoader.loadFlag(requireContext(), binding.firstLangFlagTopImage, settingsViewModel.firstFlag)
        binding.firstLangNameTop.text = settingsViewModel.firstName
        FlagLoader.loadFlag(requireContext(), binding.secondLangFlagTopImage, settingsViewModel.secondFlag)
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is requested again each time the screen comes back
        // to the foreground.
        AdManager.INSTANCE.showBannerNow(
            requireActivity(),
            binding.bannerHolder,
            "Translator2_banner_1682060356798"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title text depends on isOffline at view creation; it is not updated if connectivity
        // changes later.
        binding.title.text = getString(if (isOffline()) R.string.offline_browsing else R.string.all_language)
        binding.firstLangBackground.clipToOutline = true
        binding.secondLangBackground.clipToOutline = true

        // Click listeners that ignore repeated taps
        val firstLangClickArea = binding.firstLangClickArea
        firstLangClickArea.setOnClickListener(DebouncedClickListener(Ref.LongRef(), {
            // Only the tapped side's indicator keeps the shared name "languageBack"; the other is
            // cleared so one view carries that name at a time.
            binding.firstLangIndicator.transitionName = "languageBack"
            binding.secondLangIndicator.transitionName = ""
            // A tap on the side already selected changes only the transition names and does not
            // restart the collector.
            if (selectedLang != 1) {
                selectedLang = 1
                updateSelectionUi()
            }
        }, firstLangClickArea))
        val secondLangClickArea = binding.secondLangClickArea
        secondLangClickArea.setOnClickListener(DebouncedClickListener(Ref.LongRef(), {
            binding.secondLangIndicator.transitionName = "languageBack"
            binding.firstLangIndicator.transitionName = ""
            if (selectedLang != 2) {
                selectedLang = 2
                updateSelectionUi()
            }
        }, secondLangClickArea))

        binding.rotateButton.setOnClickListener(RotateClickListener(this, 1))

        binding.backButton.setOnClickListener(ServiceStartClickListener(this, 1))
        binding.closeButton.setOnClickListener { ChooseLanguageBackHandler(this).invoke() }

        binding.searchList.layoutManager = LinearLayoutManager(requireContext())
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting hides the soft keyboard; returning false leaves the SearchView's default
            // submit handling in place.
            override fun onQueryTextSubmit(query: String?): Boolean {
                val search = binding.search
                val systemService = search.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager).hideSoftInputFromWindow(search.windowToken, 0)
                return false
            }

            // Filters the main list on every keystroke, including the empty string when the query
            // is cleared.
            override fun onQueryTextChange(newText: String): Boolean {
                langAdapter!!.filter(newText)
                return false
            }
        })
        // With no arguments the first side is chosen; a bundle without "lang" yields 0 from
        // getInt, which takes the second-side branch like 2.
        selectedLang = arguments?.getInt("lang") ?: 1
        Log.d("TAG", "initData: $selectedLang")

        if (selectedLang == 1) {
            binding.firstLangIndicator.visibility = View.VISIBLE
            binding.firstLangIndicator.transitionName = "languageBack"
        } else {
            binding.secondLangIndicator.visibility = View.VISIBLE
            binding.secondLangIndicator.transitionName = "languageBack"
        }

        languageList = langRepository.getLanguages()
        binding.langList.layoutManager = LinearLayoutManager(requireContext())

        // firstLang starts as selectedLang == 1 and is updated by updateSelectionUi whenever the
        // side changes.
        langAdapter = LanguageAdapter(
            languageList, lifecycleScope,
            selectedLang == 1, languageEvents, ChooseLanguageServiceCheck(this@ChooseLanguageFragment)
        )
        binding.langList.adapter = langAdapter
        // Both collectors run on the view lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectSourceLanguage() }
        viewLifecycleOwner.lifecycleScope.launch { collectTargetLanguage() }
        // Sets the indicators and starts the first data collection; it must run after langAdapter
        // exists because it writes langAdapter.firstLang.
        updateSelectionUi()
        binding.motionLayout.setTransitionListener(ChooseLanguageMotionListener(this))
    }

    /**
     * When the motion layout is fully expanded (progress 1), it collapses and returns false; in
     * any other state it returns true without moving.
     */
    override fun onBackPressed(): Boolean {
        if (binding.motionLayout.progress == 1f) {
            binding.motionLayout.transitionToStart()
        } else {
            return true
        }
        return false
    }


    /**
     * Suspends for the delay before starting the animation; the animation itself runs without
     * blocking the caller.
     */
    suspend fun animateView(
        view: View,
        delay: Long, duration: Long,
        startY: Float
    ) {
        // Hidden and offset before the wait, so the view stays invisible for the whole delay; for
        // example startY = 40f and delay = 100 keeps it 40 px down for 100 ms, then it fades in
        // and slides up.
        view.alpha = 0f
        view.translationY = startY
        delay(delay)
        view.animate()
            .setDuration(duration)
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }


    /**
     * Closes the hosting activity, then sets the show flag to true and the select-language flag to
     * false in GlobalEvents.
     */
    fun finishWithResult() {
        requireActivity().finish()
        GlobalEvents.setShow(true)
        GlobalEvents.setSelectLangAction(false)
    }

    /** Opened from the floating window: closes and shows the window again. */
    fun returnToService() = finishWithResult()

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------
    private fun getLanguageName(position: Int): String =
        if (position != -1) langList.getOrNull(position) ?: "English" else "English"

    var searchAdapter2: LanguageAdapter? = null

    /**
     * mode is true for the first side; it picks the fallback row and is passed to the search
     * adapter as its firstLang value.
     */
    private suspend fun loadLanguages(codes: List<String>, mode: Boolean) {
        // With no arguments the chooser counts as opened from the app.
        val fromService = arguments?.getBoolean("service", false) ?: false
        Log.d(this::class.java.name, "From: $fromService")
        // Non-empty input maps each code to a name from SettingsStore, keeping order and
        // duplicates.
        val states = when {
            // With no recent languages, the second side (mode false) falls back to "en" and the
            // first side falls back to the device locale's language code when it is in the list,
            // else to "en"; fromService does not
            // change the result.
            codes.isEmpty() && !mode && !fromService -> {
                if (langCodeList.contains("en")) {
                    val name = getLanguageName(langCodeList.indexOf("en"))
                    listOf(
                        LanguageState(
                            "en",
                            name
                        )
                    )
                }
                else {
                    val name = getLanguageName((langCodeList.indexOf("en")))
                    listOf(
                        LanguageState(
                            "en",
                            name
                        )
                    )
                }
            }
            codes.isEmpty() && !mode && fromService -> {
                if (langCodeList.contains("en")) {
                    val name = getLanguageName(langCodeList.indexOf("en"))
                    listOf(
                        LanguageState(
                            "en",
                            name
                        )
                    )
                }
                else {
                    val index = langCodeList.indexOf("en")
                    Log.d(this::class.java.name, "Index: $index")
                    val name = getLanguageName(index)
                    listOf(
                        LanguageState(
                            "en",
                            name
                        )
                    )
                }
            }

            // If Locale.getDefault().language is "de" and "de" is in langCodeList, the row is
            // ("de", name at that index); if it is absent, "en" is used, and if "en" is also
            // absent, the index is -1 and the name becomes "English".
            codes.isEmpty() && mode && !fromService -> {
                val lang =
                    Locale.getDefault().language.takeIf { it in langCodeList } ?: "en"

                val index = langCodeList.indexOf(lang)
                Log.d(this::class.java.name, "EndIndex: ${getLanguageName(index)}")
                Log.d(this::class.java.name, "LangList: ${getLanguageName(index)}")
                val name = getLanguageName(index)
                listOf(
                    LanguageState(
                        lang,
                        name
                    )
                )
            }

            codes.isEmpty() && mode && fromService -> {
                val lang =
                    Locale.getDefault().language.takeIf { it in langCodeList } ?: "en"

                val index = langCodeList.indexOf(lang)
                val name = getLanguageName(index)
                listOf(
                    LanguageState(
                        lang,
                        name
                    )
                )
            }

            else -> codes.map { code ->
                LanguageState(code, langRepository.getLanguageName(code))
            }
        }
        val langList2 = ArrayList(states) // Make this ArrayList from the start
        // Launched on the fragment's scope so showLanguages can suspend without holding up the
        // adapter work below.
        lifecycleScope.launch {
            showLanguages(states)
        }
        // Offline, the search adapter and download states are left untouched and only the ML Kit
        // query below runs.
        if (!isOffline()) {
            // A new search adapter is built on every call, so the search list always shows the
            // latest states.
            searchAdapter2 = LanguageAdapter(langList2, lifecycleScope, mode,
                languageEvents, ChooseLanguageServiceCheck(this@ChooseLanguageFragment)
            )
            binding.searchList.adapter = searchAdapter2
            searchAdapter2?.notifyDataSetChanged()
            // Every suggested code starts as ABSENT in both adapters, before the observer marks
            // running downloads as LOADING.
            val itemsResources = resources.getStringArray(R.array.suggested_target_language_codes)
            searchAdapter2?.setItems(itemsResources.toList(), DownloadState.ABSENT)
            langAdapter?.setItems(itemsResources.toList(), DownloadState.ABSENT)
            // The codes posted here are the downloads still running: their rows show LOADING.
            // (Handing them to LanguageListUpdateListener would relaunch loadLanguages on every post.)
            viewModel.languages.observe(viewLifecycleOwner, Observer {
                searchAdapter2?.setItems(it, DownloadState.LOADING)
                langAdapter?.setItems(it, DownloadState.LOADING)
            })
        }
        // Success of the ML Kit query goes through LanguageListAction to this listener; failure
        // goes to ModelDownloadCallback.
        val callback = LanguageListUpdateListener(this@ChooseLanguageFragment)
        // Asks ML Kit for the translation models already on the device.
        RemoteModelManager.getInstance().getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener(FunctionWrapper(LanguageListAction(callback)))
            .addOnFailureListener(ModelDownloadCallback())
    }

    /**
     * Called from onViewCreated and from both side taps; it syncs the adapter, the indicators and
     * the data source with selectedLang.
     */
    private fun updateSelectionUi() {
        // Skips all work when the view is gone, since binding and viewLifecycleOwner need a live
        // view.
        if (view == null) return

        val isFirst = selectedLang == 1
        // The whole list's taps go to the side now selected.
        langAdapter?.firstLang = isFirst
        if (isFirst) {
            binding.secondLangIndicator.visibility = View.INVISIBLE
            binding.firstLangIndicator.visibility = View.VISIBLE
        } else {
            binding.firstLangIndicator.visibility = View.INVISIBLE
            binding.secondLangIndicator.visibility = View.VISIBLE
        }

        // Cancelling first keeps only one side's collector alive; otherwise both sides' lists
        // would keep calling loadLanguages and overwrite each other's adapters.
        langJob?.cancel()
        langJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each cache row is reduced to its langCode, giving the List<String> that
            // loadLanguages expects; the query work runs on Dispatchers.IO.
            val flow = if (isFirst) database.favoriteDao().observeFirstLangCache().map { list -> list.map { it.langCode } } else database.favoriteDao()
                .observeSecondLangCache().map { list -> list.map { it.langCode } }

            flow.map { list ->
                list   // List<String>
            }
                .flowOn(Dispatchers.IO)
                .collect { codes ->
                    loadLanguages(codes, isFirst)
                    // Only the first emission starts the entry animation and releases the
                    // transition postponed in onCreate; later emissions only reload the lists.
                    if (firstLoad) {
                        firstLoad = false
                        lifecycleScope.launch { startAnimation() }
                        startPostponedEnterTransition()
                    }
                }
        }
    }
}
