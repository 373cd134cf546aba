/*
 * Shows the level test result: a score read from the fragment arguments selects one of five
 * ranges, each with its own image and translated description. onViewCreated first runs initViews
 * and then attaches the back, premium, finish and restart handlers. After that it fills the result
 * views, and finally it requests a banner ad into bannerHolder.
 */
package com.brinotix.utranslate.learning.content.level_of_english

import android.os.Bundle
import android.view.View
import app.ads2.AdManager
import app.floating.ui.ClickActionListener
import app.floating.ui.NavigationClickListener3
import app.ui.listeners.RestartClickListener
import app.ui.listeners.ResultBackClickListener
import base.BaseBindingFragment
import base.viewBinding
import com.brinotix.utranslate.R
import com.brinotix.utranslate.databinding.FragmentLevelOfEnglishResultBinding
import androidx.appcompat.content.res.AppCompatResources

class LevelResultFragment : BaseBindingFragment(R.layout.fragment_level_of_english_result) {

    val binding by viewBinding(FragmentLevelOfEnglishResultBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViews()

        binding.back.setOnClickListener(ResultBackClickListener(0, this))


        binding.premiumButton.setOnClickListener(ClickActionListener(this, 1))


        binding.finishButton.setOnClickListener(NavigationClickListener3(this, 1))

        binding.restartButton.setOnClickListener(RestartClickListener(0, this))

        // The level image and description depend on the score passed in "count".
        val count = arguments?.getInt("count")
        // arguments?.getInt gives null when there are no arguments, so the !! throws in that case.
        // With arguments present but no count key, getInt returns 0, which falls in the first
        // range.
        when (count!!) {
            in 0..7 -> {
                // The ranges are inclusive and adjacent. For example, a score of 20 lands in
                // 16..23 and shows ic_134 with re_16_23.
                binding.levelImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_109
                    )
                )
                binding.levelText.text = translate(R.string.re_0_7)

            }

            in 8..15 -> {
                binding.levelImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_184
                    )
                )
                binding.levelText.text = translate(R.string.re_8_15)
            }

            in 16..23 -> {
                binding.levelImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_134
                    )
                )
                binding.levelText.text = translate(R.string.re_16_23)
            }

            in 24..31 -> {
                binding.levelImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_200
                    )
                )
                binding.levelText.text = translate(R.string.re_24_31)
            }

            in 32..40 -> {
                binding.levelImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_64
                    )
                )
                binding.levelText.text = translate(R.string.re_32_40)
            }


        }

        // A score below 0 or above 40 matches no branch, because this when is used as a statement,
        // so the image and text keep their layout defaults. The banner is requested in every case.
        AdManager.INSTANCE.loadBanner(
            requireActivity(),
            binding.bannerHolder,
            "Translator2_banner_1682060356798"
        )
    }
}
