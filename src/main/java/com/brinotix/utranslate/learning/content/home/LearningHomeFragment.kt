/*
 * Shows the learning home screen as a vertical list whose rows are built in initViews and drawn by
 * two kinds of view holder: one binds an icon, a translated title and a click handler, the other
 * loads a banner ad. onViewCreated wires the top buttons, installs the layout manager and adapter,
 * and then fills the list. The companion method shows an info dialog over a blurred background.
 */
package com.brinotix.utranslate.learning.content.home

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import app.floating.ui.ButtonClickListener
import app.floating.ui.MultiActionClickListener
import app.floating.ui.NavigationClickListener
import base.BaseBindingFragment
import base.viewBinding
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.databinding.FragmentLearningHomeBinding
import app.binding.LearnItemBinding
import com.brinotix.utranslate.models.LearnItem
import com.brinotix.utranslate.models.LearningItem
import com.brinotix.utranslate.models.NativeAdLearn
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import handlers.LearningItemClickListener

class LearningHomeFragment : BaseBindingFragment(R.layout.fragment_learning_home) {

    val binding by viewBinding(FragmentLearningHomeBinding::bind)

    /** The rows of the list: the phrase book, the level test and the cards, with an ad slot for an unpaid user. */
    @JvmField
    val learnItems = ArrayList<LearnItem>()

    override fun initViews() {
        super.initViews()
        // Clearing first means a repeated call rebuilds the same rows instead of appending
        // duplicates.
        learnItems.clear()
        learnItems.add(LearningItem(0, R.drawable.phrase_icon_conversation, R.string.phrase_book_title))
        learnItems.add(LearningItem(1, R.drawable.ic_184, R.string.level_title))
        // The ad row is added only when App.showAds is false, so the cards row sits at index 3 in
        // that case and at index 2 otherwise.
        if (!App.showAds) learnItems.add(NativeAdLearn())
        learnItems.add(LearningItem(2, R.drawable.ic_200, R.string.cards_title))
        // The ?. call skips the refresh while no adapter is set. onViewCreated sets the adapter
        // before calling this method, so that call does refresh the list.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.back.setOnClickListener(NavigationClickListener(this, 2))

        binding.premiumIcon.setImageResource(
            if (App.showAds) {
                R.drawable.ic_46
            } else R.drawable.ic_43
        )

        binding.premiumIcon.setOnClickListener(ButtonClickListener(this, 2))


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = LearningHomeAdapter(this)

        initViews()

    }


    /**
     * Row for the ad slot. The banner is requested once, when the holder is created, and not on
     * each bind.
     */
    inner class BannerViewHolder(view: View) : BaseItemViewHolder(view) {
        val banner = itemView.findViewById<FrameLayout>(R.id.nateAdHolder)!!

        init {
            AdManager.INSTANCE.loadAdaptiveBanner(
                banner.context as AppCompatActivity,
                banner,
                HomeBooleanCallback.INSTANCE
            )
        }

        /**
         * There is nothing to bind: the banner loaded in init stays in the holder when it is
         * reused.
         */
        override fun bindItem(item: LearnItem) {

        }

    }

    inner class LearningItemViewHolder(val binding: LearnItemBinding) :
        BaseItemViewHolder(binding.root) {

        /**
         * Items of other types are ignored and the row is left unchanged. Setting the listener on
         * every bind replaces the previous item's listener, so a recycled row acts on its current
         * item.
         */
        override fun bindItem(item: LearnItem) {
            if (item is LearningItem) {
                binding.root.setOnClickListener(LearningItemClickListener(item, this@LearningHomeFragment))
                binding.image.setImageResource(
                    item.resId
                )
                binding.title.text = translate(item.text)
            }
        }

    }


    /**
     * Shared base type that lets the adapter pass any row to bindItem without knowing its kind.
     */
    abstract class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bindItem(item: LearnItem)
    }

    companion object {

        /** Shows [s] in a dialog drawn over a blurred copy of the activity content. */
        fun showInfoDialog(fragment: LearningHomeFragment, s: String) {
            val dialog = Dialog(fragment.requireContext(), R.style.Dialog)
            dialog.setContentView(R.layout.dialog_info)
            val window = dialog.window
            // A transparent window background lets the blurred layer show instead of the default
            // dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val blurView = dialog.findViewById<BlurView>(R.id.blurView)!!

            // The blur samples the activity's content view. The !! throws if the fragment is not
            // attached to an activity.
            val windowBackground =
                fragment.activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)!!

            val blurAlgorithm = RenderScriptBlur(fragment.requireContext())

            blurView.setupWith(windowBackground, blurAlgorithm).setBlurRadius(20f)


            val text = dialog.findViewById<TextView>(R.id.infoText)!!
            text.text = s

            val ok = dialog.findViewById<AppCompatButton>(R.id.buttonOk)!!
            ok.setOnClickListener(MultiActionClickListener(2,dialog))

            dialog.show()
        }
    }


}
