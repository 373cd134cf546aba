/*
 * Shows the phrasebook category grid. onCreate inflates the layout, attaches click listeners with
 * integer codes, asks DorbeNoViewModel to load its items and rebuilds the grid each time
 * readOnlyItems emits. It also reads the two language codes from SettingsStore in a coroutine.
 * onResume starts three more coroutines each time the screen returns. Category rows use
 * DorbeNoItemHolder and ad rows use NateAdPhraseHolder; both share the PhraseViewHolder base.
 */
package com.brinotix.utranslate.learning

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import app.analytics.EventLogger
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.models.DorbeNoItem
import com.brinotix.utranslate.models.PhraseItem
import com.brinotix.utranslate.databinding.ActivityPhraseBookBinding
import app.binding.DorbeNoItemBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import app.dorbeno.ActionClickListener as PhraseActionClickListener
import app.dorbeno.DorbeNoClickListener
import app.dorbeno.DorbeNoViewModel
import app.dorbeno.PhraseRefreshCoroutine
import app.dorbeno.PhraseSpanSizeLookup
import app.dorbeno.PhraseStatusCoroutine
import app.dorbeno.PhraseSyncCoroutine
import settings.SettingsStore
import app.floating.ui.ActionClickListener
import app.floating.ui.ButtonClickListener
import app.floating.ui.MultiActionClickListener
import app.floating.ui.NavigationClickListener
import utils.DimenUtils.dpToPx as dp

class ActivityDorbeNo : AppCompatActivity() {

    /**
     * Koin looks up the view model only on the first .value; SYNCHRONIZED means concurrent first
     * reads get a single instance.
     */
    private val dorbeNoViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DorbeNoViewModel>()
    }

    private val phraseRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SettingsStore>()
    }
    val phraseRepository get() = phraseRepoLazy.value


    lateinit var binding: ActivityPhraseBookBinding

    /**
     * These are filled asynchronously by the coroutine in onCreate; reading them before that
     * coroutine finishes throws UninitializedPropertyAccessException.
     */
    lateinit var firstPhrase: String
    lateinit var secondPhrase: String

    override fun onBackPressed() {
        super.onBackPressed()

        // This runs after the default back handling, so the event is logged even though the
        // activity is already finishing.
        EventLogger.logEvent(this, "phrase_back")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPhraseBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The button shows ic_more when App.showAds is true and ic_ads otherwise.
        val extraIcon = if (App.showAds) R.drawable.ic_more else R.drawable.ic_ads
        binding.backButton.apply {
            setImageResource(extraIcon)
            setOnClickListener(NavigationClickListener(this@ActivityDorbeNo, 1))
        }
        // Items are requested before the observer below is attached; the grid is only built once
        // readOnlyItems emits.
        dorbeNoViewModelLazy.value.loadItems()


        binding.speakButton.setOnClickListener(
            ButtonClickListener(
                this@ActivityDorbeNo,
                1
            )
        )

        binding.multiActionButton.setOnClickListener(
            MultiActionClickListener(
                1,
                this@ActivityDorbeNo
            )
        )

        binding.actionButton.setOnClickListener(
            PhraseActionClickListener(
                0,
                this@ActivityDorbeNo
            )
        )

        // This runs in lifecycleScope, so it is cancelled if the activity is destroyed before both
        // codes are read.
        lifecycleScope.launch {
            firstPhrase = phraseRepository.getFirstLangCode()
            secondPhrase = phraseRepository.getSecondLangCode()
        }
        val viewModel = dorbeNoViewModelLazy.value

        // The !! throws if a null list is emitted.
        viewModel.readOnlyItems.observe(this) { list ->
            val items = list!!
            // Every emission builds a new layout manager (3 categories a row) and adapter, replacing the previous ones.
            val layoutManager = GridLayoutManager(this, 3)
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
            }
            // The lookup is set on the new manager so its span sizes apply to this adapter's
            // positions.
            layoutManager.spanSizeLookup = PhraseSpanSizeLookup()

            // Inside the observer lambda, this is still the activity, which is passed to the
            // adapter.
            binding.recyclerView.adapter = DorbeNoAdapter(items, this)
        }

    }

    override fun onResume() {
        super.onResume()
        // Each onResume launches all three coroutines again and replaces the extraButton listener,
        // so returning to the screen repeats this work.
        lifecycleScope.launch(block = PhraseSyncCoroutine(this@ActivityDorbeNo, null))
        // Clipping to the outline keeps the cards' children inside the cards' outline shape.
        binding.headerCard.clipToOutline = true
        binding.bannerCard.clipToOutline = true
        lifecycleScope.launch(block = PhraseStatusCoroutine(this@ActivityDorbeNo, null))
        lifecycleScope.launch(block = PhraseRefreshCoroutine(this@ActivityDorbeNo, null))
        binding.extraButton.setOnClickListener(
            ActionClickListener(
                1,
                this
            )
        )

    }

    /**
     * Binds only DorbeNoItem rows; for any other PhraseItem the view is left unchanged.
     */
    inner class DorbeNoItemHolder(private val binding: DorbeNoItemBinding) : PhraseViewHolder(binding.root) {

        override fun bind(item: PhraseItem) {
            if (item is DorbeNoItem) {

                val context = this@ActivityDorbeNo
                val item =  item

                // The click listener gets code 0 together with the bound item.
                binding.root.setOnClickListener(DorbeNoClickListener(context, 0, item))
                binding.icon.setImageResource(item.resId)
                // item.text is a string resource id, resolved through the activity.
                binding.label.text = context.getString(item.text)
            }
        }
    }

    /**
     * This shared base lets the adapter call bind on category and ad holders alike.
     */
    abstract class PhraseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: PhraseItem)
    }

    /**
     * The ad is requested once, when the holder is created, not on each bind; bind is empty
     * because the ad does not depend on the item.
     */
    inner class NateAdPhraseHolder(view: View) : PhraseViewHolder(view) {
        private val nateAdHolder: FrameLayout = view.requireViewById(R.id.nateAdHolder)
        init {
            AdManager.showNativeAd(
                this@ActivityDorbeNo,
                nateAdHolder
            ) { isAdOK ->
                if (isAdOK) {
                    // On success the holder fills the width, wraps its height and gets 16dp side
                    // margins when its params support margins.
                    nateAdHolder.layoutParams = nateAdHolder.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        (this as? ViewGroup.MarginLayoutParams)?.let {
                            it.setMargins(dp(16),dp(0),dp(16), dp(0))
                        }
                    }
                    nateAdHolder.visibility = View.VISIBLE
                } else {
                    // On failure the height becomes 0, margins are cleared and the view is hidden,
                    // so the row leaves no gap.
                    nateAdHolder.layoutParams = nateAdHolder.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = dp(0)
                        (this as? ViewGroup.MarginLayoutParams)?.setMargins(0,0,0,0)
                    }
                    nateAdHolder.visibility = View.GONE
                }
            }
        }

        override fun bind(item: PhraseItem) {
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
