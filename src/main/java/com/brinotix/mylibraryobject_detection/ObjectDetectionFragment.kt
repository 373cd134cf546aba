/*
 * Shows a live camera preview, runs object detection on its frames and lists product search
 * results in a bottom sheet, with two language selectors above the preview. onCreateView inflates
 * the layout, checks that it holds every required view, and fills in language names and flags from
 * the "firstLang" and "secondLang" arguments. onViewCreated wires the click listeners, the
 * CameraSource, the animators, the bottom sheet and a DetectionViewModel, whose LiveData streams
 * are given to observer objects built with this fragment. onResume installs a frame processor
 * chosen by a preference and moves the view model to DETECTING. startDetection and stopDetection
 * start and stop the camera preview, guarded by the view model's isActive flag, and onPause calls
 * stopDetection.
 */
package com.brinotix.mylibraryobject_detection

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import camera.CameraSource
import camera.DetectionViewModel
import camera.DetectionViewModel.DetectionState
import com.brinotix.database.AppDatabase
import com.brinotix.mylibraryobject_detection.camera.CameraSourcePreview
import com.brinotix.mylibraryobject_detection.camera.GraphicOverlay
import com.brinotix.mylibraryobject_detection.productsearch.BottomSheetScrimView
import com.brinotix.utranslate.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.collect.ImmutableList
import androidx.lifecycle.asLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import settings.OnBackPressedListener as BackPressHandler
import app.utils.FlagLoader
import settings.SettingsStore as LanguageHelper
import com.brinotix.mylibraryobject_detection.databinding.ActivityLiveObjectBinding as LiveObjectBinding
import listeners.BackClickListener
import listeners.BottomSheetCallback
import listeners.ChangeLanguageListener
import listeners.FirstLanguageClickListener
import listeners.ProductObserver
import listeners.ProductsObserver
import listeners.SearchProgressObserver
import listeners.SecondLanguageClickListener
import listeners.SecondLanguageObserver
import listeners.StateObserver
import objectdetection.MultiObjectProcessor
import objectdetection.SingleObjectProcessor
import org.koin.android.ext.android.inject
import androidx.preference.PreferenceManager
import com.brinotix.mylibraryobject_detection.productsearch.SearchEngine as ModelHelper
import com.brinotix.mylibraryobject_detection.productsearch.ProductAdapter
import transitions.ObjectTransition
import java.io.IOException

/**
 * Serves as its own click listener for the search button, the graphic overlay and the scrim. It
 * also handles back presses, and its return value says whether the back press may go on.
 */
class ObjectDetectionFragment : Fragment(), View.OnClickListener, BackPressHandler {
    /**
     * These three are resolved lazily through Koin, so a missing definition fails on first access,
     * not when the fragment is built.
     */
    val languageHelper by inject<LanguageHelper>()
    private val database by inject<AppDatabase>()
    val listener by inject<ProductItemListener>()

    lateinit var binding: LiveObjectBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Cleared in onDestroyView so that no entry outlives the view hierarchy it came from.
     */
    private val viewCache = mutableMapOf<Any, Any>()
    var cameraPreview: CameraSourcePreview? = null
    var graphicOverlay: GraphicOverlay? = null
    /**
     * Created in onViewCreated around the overlay. It is released and set to null in onDestroy or
     * when the preview fails to start, and a null value makes startDetection return at once.
     */
    var objectDetector: CameraSource? = null

    var promptChip: Chip? = null
    var promptChipEnterAnimator: AnimatorSet? = null
    var productSearchButton: ExtendedFloatingActionButton? = null
    var searchButtonEnterAnimator: AnimatorSet? = null
    var searchProgressBar: ProgressBar? = null

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var bottomSheetScrimView: BottomSheetScrimView? = null
    var bottomSheetTitle: TextView? = null
    var productRecyclerView: RecyclerView? = null
    var detectionViewModel: DetectionViewModel? = null
    /**
     * Reset to NOT_STARTED in both onResume and onPause, separately from the state held in the
     * view model.
     */
    var detectionState: DetectionState? = null
    var modelHelper: ModelHelper? = null
    var isDetectionActive = false
    var lastBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exitTransition = ObjectTransition(true)
        reenterTransition = ObjectTransition(false)
        enterTransition = ObjectTransition(true)
        returnTransition = ObjectTransition(false)

        // The enter transition is held back until onViewCreated has wired everything; it calls
        // startPostponedEnterTransition as its last step.
        postponeEnterTransition()
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.activity_live_object,
            container, false
        )

        // Every view the layout must contain; a missing one stops with its resource name
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id)
        )

        // Lookups whose result is not kept exist only to fail early with a named view; the binding
        // reaches the same views later.
        val back = view.findViewById<ImageView>(R.id.back)
            ?: throw missingView(view, R.id.back)
        val bottomSheet = view.findViewById<View>(R.id.bottom_sheet)
            ?: throw missingView(view, R.id.bottom_sheet)
        bottomSheet.findViewById<TextView>(R.id.bottom_sheet_title)
            ?: throw missingView(bottomSheet, R.id.bottom_sheet_title)
        bottomSheet.findViewById<RecyclerView>(R.id.product_recycler_view)
            ?: throw missingView(bottomSheet, R.id.product_recycler_view)
        // The cast throws ClassCastException unless bottom_sheet is a LinearLayout, so the sheet's
        // container type is checked here too.
        bottomSheet as LinearLayout
        view.findViewById<BottomSheetScrimView>(R.id.bottom_sheet_scrim_view)
            ?: throw missingView(view, R.id.bottom_sheet_scrim_view)
        view.findViewById<CardView>(R.id.camera_back)
            ?: throw missingView(view, R.id.camera_back)
        view.findViewById<CameraSourcePreview>(R.id.camera_preview)
            ?: throw missingView(view, R.id.camera_preview)
        val change = view.findViewById<ImageView>(R.id.change)
            ?: throw missingView(view, R.id.change)
        val firstFlag = view.findViewById<ImageView>(R.id.firstFlag)
            ?: throw missingView(view, R.id.firstFlag)
        val firstLangBack = view.findViewById<FrameLayout>(R.id.firstLangBack)
            ?: throw missingView(view, R.id.firstLangBack)
        val firstLangClickArea = view.findViewById<View>(R.id.firstLangClickArea)
            ?: throw missingView(view, R.id.firstLangClickArea)
        val firstLangTextTop = view.findViewById<TextView>(R.id.firstLangTextTop)
            ?: throw missingView(view, R.id.firstLangTextTop)
        view.findViewById<ConstraintLayout>(R.id.lang_holder)
            ?: throw missingView(view, R.id.lang_holder)
        val secondFlag = view.findViewById<ImageView>(R.id.secondFlag)
            ?: throw missingView(view, R.id.secondFlag)
        val secondLangBack = view.findViewById<FrameLayout>(R.id.secondLangBack)
            ?: throw missingView(view, R.id.secondLangBack)
        val secondLangClickArea = view.findViewById<View>(R.id.secondLangClickArea)
            ?: throw missingView(view, R.id.secondLangClickArea)
        val secondLangTextTop = view.findViewById<TextView>(R.id.secondLangTextTop)
            ?: throw missingView(view, R.id.secondLangTextTop)
        view.findViewById<TextView>(R.id.textView)
            ?: throw missingView(view, R.id.textView)
        val transitionView = view.findViewById<View>(R.id.transitionView)
            ?: throw missingView(view, R.id.transitionView)
        val transitionView1 = view.findViewById<View>(R.id.transitionView1)
            ?: throw missingView(view, R.id.transitionView1)

        // The root must be a CoordinatorLayout or this cast throws; bind then maps the layout's
        // IDs to binding properties.
        binding = LiveObjectBinding.bind(view as CoordinatorLayout)

        // With no arguments, both sides fall back to "en", so both labels show the name for "en"
        // and both flags load its image.
        val firstLang = arguments?.getString("firstLang") ?: "en"
        val secondLang = arguments?.getString("secondLang") ?: "en"

        // Update UI with language data
        binding.firstLangTextTop.text = languageHelper.getLanguageName(firstLang)
        binding.secondLangTextTop.text = languageHelper.getLanguageName(secondLang)

        FlagLoader.loadFlag(requireContext(), binding.firstFlag, firstLang)
        FlagLoader.loadFlag(requireContext(), binding.secondFlag, secondLang)
        return binding.root
    }

    /**
     * onViewCreated also releases and replaces both the camera source and the search helper. A
     * view rebuilt while the fragment lives therefore gets fresh ones, and this releases the last
     * pair.
     */
    override fun onDestroy() {
        super.onDestroy()
        objectDetector?.release()
        objectDetector = null
        // Cancels the pending requests; once shut down, the executor takes no new request-creation tasks.
        modelHelper?.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any helper left from an earlier view is shut down before it is replaced, so its executor
        // is not left running.
        modelHelper?.shutdown()
        modelHelper = ModelHelper(requireActivity().applicationContext)
        // Clipping to the outline makes the flag containers draw within their background's shape.
        binding.firstLangBack.clipToOutline = true
        binding.secondLangBack.clipToOutline = true

        // The language Flows become LiveData tied to viewLifecycleOwner, so these observers are
        // removed when the view is destroyed.
        languageHelper.observeFirstLanguageChanges().asLiveData().observe(viewLifecycleOwner, ProductObserver(this))
        languageHelper.observeSecondLanguageChanges().asLiveData().observe(viewLifecycleOwner, SecondLanguageObserver(this, 0))

        binding.change.setOnClickListener(ChangeLanguageListener(this, 0))
        binding.back.setOnClickListener(BackClickListener(this, 0))

        binding.firstLangClickArea.setOnClickListener(
            FirstLanguageClickListener(this, 0)
        )
        binding.secondLangClickArea.setOnClickListener(
            SecondLanguageClickListener(this, 0)
        )

        // This is the same preview view checked in onCreateView; it is kept here for
        // startDetection and stopDetection.
        cameraPreview = binding.root.findViewById(R.id.camera_preview)
        graphicOverlay =
            (binding.root.findViewById<View>(R.id.camera_preview_graphic_overlay) as GraphicOverlay).apply {
                setOnClickListener(this@ObjectDetectionFragment)
                // Any source from an earlier view is released before a new one is built around
                // this overlay.
                objectDetector?.release()
                objectDetector = CameraSource(this)
            }
        promptChip = binding.root.findViewById(R.id.bottom_prompt_chip)
        // The animator is loaded and aimed at the chip here but not started.
        promptChipEnterAnimator =
            (AnimatorInflater.loadAnimator(
                requireContext(),
                R.animator.bottom_prompt_chip_enter
            ) as AnimatorSet).apply {
                setTarget(promptChip)
            }

        productSearchButton =
            binding.root.findViewById<View>(R.id.product_search_button) as ExtendedFloatingActionButton
        // The cast above already throws on a missing view, so this non-null assertion never sees
        // null.
        productSearchButton!!.setOnClickListener(this)
        searchButtonEnterAnimator =
            (AnimatorInflater.loadAnimator(
                requireContext(),
                R.animator.search_button_enter
            ) as AnimatorSet).apply {
                setTarget(productSearchButton)
            }

        searchProgressBar = binding.root.findViewById(R.id.search_progress_bar)
        setUpBottomSheet()

        // These explicit checks fail with IllegalStateException when the fragment is detached,
        // before the ViewModelProvider is built.
        val activity = activity
            ?: throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
        val application = activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
        // The model is scoped to the fragment's own viewModelStore, so a rebuilt view gets the
        // same instance while the fragment lives. Its three LiveData observers are registered
        // again for each view lifecycle.
        detectionViewModel =
            ViewModelProvider(
                viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )
                .get(DetectionViewModel::class.java)
                .apply {
                    stateLiveData.observe(viewLifecycleOwner, StateObserver(this@ObjectDetectionFragment))
                    productsLiveData.observe(viewLifecycleOwner, ProductsObserver(this@ObjectDetectionFragment))
                    progressLiveData.observe(viewLifecycleOwner, SearchProgressObserver(this@ObjectDetectionFragment))
                }
        startPostponedEnterTransition()
    }

    /** Sets up the bottom sheet to display product search results.  */
    private fun setUpBottomSheet() {
        // View.requireViewById (available from API 28) throws IllegalArgumentException if the ID
        // is missing, while findViewById returns null.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.requireViewById<View>(R.id.bottom_sheet))
        bottomSheetBehavior?.setBottomSheetCallback(BottomSheetCallback(this))
        bottomSheetScrimView = binding.root
            .requireViewById<BottomSheetScrimView>(R.id.bottom_sheet_scrim_view)
            .apply {
                setOnClickListener(this@ObjectDetectionFragment)
            }
        // Unlike its neighbours this uses findViewById, so the field may be null even though
        // onCreateView checked for the title.
        bottomSheetTitle = binding.root.findViewById(R.id.bottom_sheet_title)
        productRecyclerView =
            binding.root.requireViewById<RecyclerView>(R.id.product_recycler_view).apply {
                // The adapter starts with an empty immutable list and gets the activity,
                // lifecycleScope and this fragment.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                adapter =
                    ProductAdapter(ImmutableList.of(), requireActivity(), lifecycleScope, this@ObjectDetectionFragment)
            }
    }


    /**
     * Dispatches on the clicked view's ID. The search button disables itself first. If the model
     * has no pendingSearch, nothing else happens and the button stays disabled; otherwise the
     * state becomes SEARCHING before the search is started.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.product_search_button) {
            productSearchButton?.isEnabled = false
            detectionViewModel?.let { model ->
                model.pendingSearch?.let {
                    model.setState(DetectionState.SEARCHING)
                    model.search(it)
                }
            }
        } else if (view.id == R.id.bottom_sheet_scrim_view) {
            // Tapping the scrim hides the sheet; the change also reaches the BottomSheetCallback
            // set in setUpBottomSheet.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else if (view.id == R.id.close_button) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Any state other than hidden, whether expanded, collapsed or dragging, is hidden and the
     * method returns false. For example, a press while the sheet is expanded hides it and returns
     * false, and a second press returns true. While bottomSheetBehavior is null, the comparison is
     * also unequal, so the method returns false.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            return false
        }

        return true
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * isActive is cleared first, so a later startDetection is not blocked by a flag left over from
     * before. The sheet is then hidden and a fresh processor is swapped in.
     */
    override fun onResume() {
        super.onResume()
        detectionViewModel?.isActive = false
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        detectionState = DetectionState.NOT_STARTED

        objectDetector?.let { source ->
            val processor = with(requireContext()) {
                // The choice is read on every resume, with a default of false. An unset preference
                // gives SingleObjectProcessor, and true gives MultiObjectProcessor.
                if (PreferenceManager.getDefaultSharedPreferences(this)
                        .getBoolean(getString(R.string.pref_key_object_detector_enable_multiple_objects), false)) {
                    // The non-null assertions rely on onViewCreated having set the overlay and
                    // view model, which happens before onResume.
                    MultiObjectProcessor(graphicOverlay!!, detectionViewModel!!)
                } else {
                    SingleObjectProcessor(graphicOverlay!!, detectionViewModel!!)
                }
            }

            source.run {
                // Frame processing is stopped before the swap. The old processor is then stopped
                // and replaced while holding the source's lock, so any code taking that lock sees
                // either the old processor or the new one.
                frameProcessor.stop()
                synchronized(lock) {
                    this.processor?.stop()
                    this.processor = processor
                }
            }
        }

        // DETECTING is set only after the new processor is installed.
        detectionViewModel?.setState(DetectionState.DETECTING)
    }

    override fun onPause() {
        super.onPause()
        detectionState = DetectionState.NOT_STARTED
        stopDetection()
    }

    /**
     * Returns at once if there is no camera source, no view model, or detection is already active.
     * isActive is set and history is cleared before the preview starts. On IOException the error
     * is logged and the source is released and set to null, so later calls stop at the first
     * check.
     */
    fun startDetection() {
        if (objectDetector == null || detectionViewModel == null || detectionViewModel!!.isActive) {
            return
        }

        try {
            detectionViewModel!!.isActive = true
            detectionViewModel!!.history.clear()
            cameraPreview?.run {
                cameraSource = objectDetector
                isStarted = true
                start()
            }
        } catch (e: IOException) {
            Log.e("LiveObjectActivity", "Failed to start camera preview!", e)
            objectDetector!!.release()
            objectDetector = null
        }
    }

    /**
     * Acts only when isActive is true, and clears the flag before stopping. The source attached to
     * the preview is stopped and detached from it; if the preview holds no source, only the flag
     * changes.
     */
    fun stopDetection() {
        if (detectionViewModel?.isActive == true) {
            detectionViewModel!!.isActive = false
        } else {
            return
        }

        val liveCameraSource = cameraPreview?.cameraSource
        liveCameraSource?.run {
            stop()
            cameraPreview?.run {
                cameraSource = null
                isStarted = false
            }
        }
    }

    /**
     * Callbacks for product item clicks and actions. The implementation comes from Koin through
     * the listener field.
     */
    interface ProductItemListener {
        fun onProductClick(fragment: Fragment, view: View)

        fun onProductAction(fragment: Fragment, view: View)
    }
}
