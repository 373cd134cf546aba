/*
 * Shows a back button and three cards, each navigating to its own destination, then calls
 * setupBaseUi and asks AdManager to fill the native ad holder. The ad callback's Boolean picks the
 * holder layout: true gives a full-width 280 dp box with 16 dp margins on every side and makes it
 * visible, while false collapses it to zero height with no margins and hides it.
 */
package com.brinotix.utranslate.learning.content.study_by_cards

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ads2.AdManager
import base.BaseBindingFragment
import base.viewBinding
import com.brinotix.utranslate.R
import app.binding.FragmentStudyByCardsBinding
import utils.DimenUtils

class ByCardPreviewFragment : BaseBindingFragment(R.layout.fragment_study_by_cards) {

    /**
     * Built with FragmentStudyByCardsBinding::bind, so this binding class must match the layout
     * passed to the constructor.
     */
    val binding: FragmentStudyByCardsBinding by viewBinding(FragmentStudyByCardsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navigateUp returns to the previous destination on the back stack rather than opening a
        // fixed screen.
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.thirdCard.setOnClickListener {
            findNavController().navigate(R.id.raiting)
        }

        binding.firstCard.setOnClickListener {
            findNavController().navigate(R.id.purchaseFragment)

        }
        binding.secondCard.setOnClickListener {
            findNavController().navigate(R.id.actionInputSet)
        }

        // Runs after the click listeners are set and before the ad request starts.
        setupBaseUi()
        // The native ad holder is only sized and shown once an ad has loaded
        AdManager.showNativeAd(requireActivity(), binding.nativeHolder) {
            if (it) {
                // The params are changed in place and then set again, because setting them is what
                // makes the view request a new layout. The margin cast only takes effect when the
                // parent supplies margin-aware params.
                binding.nativeHolder.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = DimenUtils.dpToPx(280)
                    (this as? ViewGroup.MarginLayoutParams)?.setMargins(DimenUtils.dpToPx(16), DimenUtils.dpToPx(16), DimenUtils.dpToPx(16), DimenUtils.dpToPx(16))
                }.also { binding.nativeHolder.layoutParams = it }
                binding.nativeHolder.visibility =  View.VISIBLE
            } else {
                binding.nativeHolder.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Zero height, zero margins and GONE together leave no gap when no ad is
                    // shown.
                    height = DimenUtils.dpToPx(0)
                    (this as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                }.also { binding.nativeHolder.layoutParams = it }
                binding.nativeHolder.visibility =  View.GONE
            }
        }
    }

}
