/*
 * Runs the onboarding pager: a fixed adapter fills the ViewPager2, a page-change listener receives
 * this fragment, the next button runs OnBoardNavigationCoroutine in lifecycleScope, and the native
 * ad holder is set up with a lambda and a key string.
 */
package com.brinotix.utranslate.ui.fragments

import ads.native_ad.UnitReturnLambdaTwo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.binding.OnBoardBinding
import app.menu.BaseFragment
import app.menu.OnBoardNavigationCoroutine
import app.menu.OnBoardPageChangeListener
import com.brinotix.utranslate.R
import adapters.OnBoardingAdapter
import kotlinx.coroutines.launch

class OnBoardFragment : BaseFragment() {

    lateinit var binding: OnBoardBinding

    @JvmField
    val pagerAdapter = OnBoardingAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root takes no layout params from a parent.
        binding = OnBoardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener {
            lifecycleScope.launch { OnBoardNavigationCoroutine(this@OnBoardFragment)() }
        }

        val font = ResourcesCompat.getFont(requireContext(), R.font.font_regular)
        binding.titleView.typeface = font

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(OnBoardPageChangeListener(this))

        binding.nativeAdHolder.s(
            { UnitReturnLambdaTwo.instance.invoke() },
            "Translator2_NativeOnboarding_1685538543882"
        )
    }
}
