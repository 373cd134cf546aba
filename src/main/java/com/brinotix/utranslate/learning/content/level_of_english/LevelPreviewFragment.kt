/*
 * Shows the level test preview and wires its back, premium and start buttons to listeners that
 * each receive this fragment and a numeric code.
 */
package com.brinotix.utranslate.learning.content.level_of_english

import android.os.Bundle
import android.view.View
import app.dorbeno.ActionClickListener
import app.dorbeno.DialogClickListener
import app.ui.listeners.FragmentClickListener
import base.BaseBindingFragment
import base.viewBinding
import com.brinotix.utranslate.R
import com.brinotix.utranslate.databinding.FragmentLevelOfEnglishPreviewBinding

class LevelPreviewFragment : BaseBindingFragment(R.layout.fragment_level_of_english_preview) {

    val binding by viewBinding(FragmentLevelOfEnglishPreviewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initViews()

        binding.back.setOnClickListener(ActionClickListener(1,this))

        binding.premiumButton.setOnClickListener(FragmentClickListener(0,this))

        // The start button's listener takes the fragment first and the code second, unlike the
        // other two.
        binding.startButton.setOnClickListener(DialogClickListener(this, 1))
    }

}
