/*
 * Each class holds the fragment and writes to its binding or to its nullable view fields, so a
 * null view is skipped without error. Detection states from the view model reach StateObserver,
 * which starts or stops detection. Search results reach ProductsObserver, which opens the result
 * sheet. Hiding that sheet makes BottomSheetCallback set the state back to DETECTING, and
 * StateObserver then restarts detection.
 */
package listeners

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.model.LanguageState
import app.utils.FlagLoader
import camera.DetectionViewModel.DetectionState
import com.brinotix.mylibraryobject_detection.ObjectDetectionFragment
import com.brinotix.mylibraryobject_detection.productsearch.Product
import com.brinotix.mylibraryobject_detection.productsearch.ProductAdapter
import com.brinotix.utranslate.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

// The object screen's observers and click handlers (ObjectDetectionFragment.onViewCreated wires them).

/** Shows the first language's name and flag. */
class ProductObserver(private val fragment: ObjectDetectionFragment) : Observer<LanguageState> {
    /**
     * requireContext throws if a value arrives after the fragment is detached.
     */
    override fun onChanged(value: LanguageState) {
        fragment.binding.firstLangTextTop.text = value.name
        FlagLoader.loadFlag(fragment.requireContext(), fragment.binding.firstFlag, value.code)
    }
}

/** Shows the second language's name and flag. */
class SecondLanguageObserver(private val fragment: ObjectDetectionFragment, private val kind: Int) : Observer<LanguageState> {
    override fun onChanged(value: LanguageState) {
        fragment.binding.secondLangTextTop.text = value.name
        FlagLoader.loadFlag(fragment.requireContext(), fragment.binding.secondFlag, value.code)
    }
}

/** Swaps the two languages. */
class ChangeLanguageListener(private val fragment: ObjectDetectionFragment, private val kind: Int) : View.OnClickListener {
    /**
     * The swap is delegated to the fragment's languageHelper. The name and flag views follow
     * through the two language observers.
     */
    override fun onClick(v: View) = fragment.languageHelper.change()
}

class BackClickListener(private val fragment: ObjectDetectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = fragment.requireActivity().onBackPressed()
}

/** Opens the language chooser for the first (lang 1) or second (lang 2) language. */
open class FirstLanguageClickListener(private val fragment: ObjectDetectionFragment, private val kind: Int, private val lang: Int = 1) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val nav = fragment.findNavController()
        // Navigation only goes ahead while objectClassificationFragment is the current
        // destination. A second quick tap, made after the chooser has opened, returns here instead
        // of firing the action from the wrong destination.
        if (nav.currentDestination?.id != R.id.objectClassificationFragment) return
        // The "lang" argument tells the chooser which slot to fill: 1 for the first language, 2
        // for the second.
        nav.navigate(R.id.action_objectDetectionFragment_to_chooseLanguageFragment, bundleOf("lang" to lang))
    }
}

/**
 * The same navigation as the first-language listener, with lang fixed to 2.
 */
class SecondLanguageClickListener(fragment: ObjectDetectionFragment, kind: Int) : FirstLanguageClickListener(fragment, kind, 2)

/** Follows the workflow: prompt, search button, detection start, result sheet. */
class StateObserver(private val fragment: ObjectDetectionFragment) : Observer<DetectionState> {
    override fun onChanged(value: DetectionState) {
        // The state is stored before any branch runs, so startDetection and stopDetection see the
        // new value in detectionState.
        fragment.detectionState = value
        val chip = fragment.promptChip
        val button = fragment.productSearchButton
        when (value) {
            // These three states share one prompt, so startDetection is called again on each move
            // among them.
            DetectionState.DETECTING, DetectionState.DETECTED, DetectionState.CONFIRMING -> {
                chip?.visibility = View.VISIBLE
                chip?.setText(R.string.prompt_point_at_an_object)
                button?.visibility = View.GONE
                fragment.startDetection()
            }
            DetectionState.CONFIRMED -> {
                chip?.visibility = View.GONE
                // The enter animation plays only when the button was not already visible, so a
                // repeated CONFIRMED does not replay it. A null button also counts as not visible,
                // but then the animator's own null check decides.
                if (button?.visibility != View.VISIBLE) fragment.searchButtonEnterAnimator?.start()
                button?.visibility = View.VISIBLE
                button?.isEnabled = true
            }
            // The button keeps the visibility it had, and the chip text changes while detection
            // stops for the search.
            DetectionState.SEARCHING -> {
                chip?.visibility = View.VISIBLE
                chip?.setText(R.string.prompt_searching)
                fragment.stopDetection()
            }
            DetectionState.SEARCHED -> {
                chip?.visibility = View.GONE
                button?.visibility = View.GONE
            }
            // Only detection is stopped; the chip and the button keep their current state.
            DetectionState.NOT_STARTED -> fragment.stopDetection()
        }
    }
}

/** Puts the labels of the searched object in the result sheet and opens it. */
class ProductsObserver(private val fragment: ObjectDetectionFragment) : Observer<List<Product>> {
    override fun onChanged(value: List<Product>) {
        // The size is passed twice: once to pick the plural form and once as the format argument.
        // For 1 product the singular form is shown with 1; for 3, the plural form with 3.
        fragment.bottomSheetTitle?.text = fragment.resources.getQuantityString(R.plurals.bottom_sheet_title, value.size, value.size)
        // A new adapter replaces the old one on each emission, so the list always shows only the
        // latest results.
        fragment.productRecyclerView?.adapter =
            ProductAdapter(value, fragment.requireActivity(), fragment.viewLifecycleOwner.lifecycleScope, fragment)
        fragment.bottomSheetScrimView?.visibility = View.VISIBLE
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}


/** Shows the progress bar while a search runs. */
class SearchProgressObserver(private val fragment: ObjectDetectionFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // false hides the bar with GONE, so it takes no layout space.
        fragment.searchProgressBar?.visibility = if (value) View.VISIBLE else View.GONE
    }
}

/** A hidden sheet hides the scrim and goes back to detecting. */
class BottomSheetCallback(private val fragment: ObjectDetectionFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only the hidden state matters here; collapsed, dragging and settling states are ignored.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.bottomSheetScrimView?.visibility = View.GONE
            // Detection restarts only while the fragment is resumed, so a sheet hidden during a
            // pause or on leaving the screen does not restart it.
            if (fragment.isResumed) fragment.detectionViewModel?.setState(DetectionState.DETECTING)
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
