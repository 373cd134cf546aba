/*
 * Shows translation history as horizontally paged tabs, with a search button and a premium-gated
 * clear button. The enter transition is postponed in onCreate and released in onViewCreated, and
 * visibleFlow lets other code wait for that animation to end. HistoryTypesAdapter gets this
 * fragment as its HistoryListener, so opening an entry calls back into onOpen.
 */
package com.brinotix.utranslate.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import androidx.viewpager2.widget.ViewPager2
import app.binding.HistoryBinding
import app.history.HistoryAdapter2
import app.history.HistoryTypesAdapter
import app.menu.BaseFragment
import app.menu.findNavControllerOrNull
import app.premium.PremDialog
import app.premium.PremiumOption
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.google.android.material.transition.MaterialElevationScale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import v4.TabHistoryPageCallback

class HistoryFragment() : BaseFragment(), HistoryAdapter2.HistoryListener {
    lateinit var binding: HistoryBinding
    /**
     * Built in onViewCreated from the activity, speechViewModel and this fragment as listener.
     */
    private lateinit var adapter: HistoryTypesAdapter

    // Completed once the enter transition has finished
    val visibleFlow: CompletableDeferred<Boolean> = CompletableDeferred()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until onViewCreated calls startPostponedEnterTransition; without that call the
        // enter animation would not start.
        postponeEnterTransition()

        enterTransition = MaterialElevationScale(true).apply {
            addListener(object : Transition.TransitionListener {

                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    // Only this callback completes the deferred; a cancelled transition leaves it
                    // pending, and a second completion returns false without changing the value.
                    visibleFlow.complete(true)
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }

            })
        }
        // The reverse scale plays when another destination replaces this one.
        exitTransition = MaterialElevationScale(false)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = HistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchButton.setOnClickListener {
            findNavControllerOrNull()?.navigate(R.id.open_search)
        }
        binding.clearButton.setOnClickListener {
            lifecycleScope.launch {
                // Only when App.showAds is false does a tap open the premium dialog for
                // PremiumOption.HISTORY; otherwise it has no effect.
                if (!App.showAds) {
                    PremDialog.Companion.showPrem(
                        requireActivity() as AppCompatActivity,
                        PremiumOption.HISTORY
                    )
                }
            }
        }

        // Releases the transition postponed in onCreate, before the pager is populated.
        startPostponedEnterTransition()
        adapter = HistoryTypesAdapter(
            requireActivity(),
            speechViewModel,
            this
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Attach the tabs to the pager and keep them in sync with page changes
        val tabs = binding.tabs
        val viewPager = binding.viewPager
        tabs.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(TabHistoryPageCallback(tabs))

    }

    override fun onOpen(bundle: Bundle?) {
        // Pushes the search destination first and full history on top of it, so navigating up from
        // full history lands on search; the bundle goes only to the second destination.
        findNavControllerOrNull()?.navigate(R.id.open_search, null, null, null)
        findNavControllerOrNull()?.navigate(R.id.open_full_history, bundle, null, null)

    }
}
