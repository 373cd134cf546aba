/*
 * Shows the phrases of one item chosen by dorbeNoId, pairing each phrase in the first language
 * with its counterpart in the second. onCreate inflates the layout, checks the views it needs and
 * builds the binding, then blocks on ParseExtrasCoroutine before wiring the buttons. A lifecycle
 * coroutine reads both language codes, loads the items and observes them, rebuilding the list and
 * its adapter on each emission. PhraseHolder and NativeAdHolder share one base holder type, and
 * NativeAdHolder shows or collapses its ad container according to the ad callback's result.
 */
package com.brinotix.utranslate.learning

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import com.brinotix.utranslate.databinding.ActivityPhrasesBinding
import app.binding.PhraseItemBinding
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.models.DorbeNoItem
import com.brinotix.utranslate.models.PhraseItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import app.dorbeno.ParseExtrasCoroutine
import utils.DimenUtils

class PhrasesActivity : AppCompatActivity() {

    lateinit var binding: ActivityPhrasesBinding
    private val phraseRepository: settings.SettingsStore by inject()

    private val viewModel: app.dorbeno.DorbeNoViewModel by inject()
    /**
     * firstLang and secondLang are assigned only inside the lifecycle coroutine in onCreate, so
     * reading them before it runs throws UninitializedPropertyAccessException.
     */
    lateinit var firstLang: String
    lateinit var secondLang: String
    @JvmField
    var dorbeNoId: Int = 0

    override fun onBackPressed() {
        super.onBackPressed()
        app.analytics.EventLogger.logEvent(applicationContext, "phrases_back")
    }

    /**
     * Koin injects this lazily on first access; speakPhrase uses it to select secondLang and
     * speak.
     */
    val speechService: tts.SpeechTranslator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(
            com.brinotix.utranslate.R.layout.activity_phrases,
            null, false
        )

        // All of these views are required by the layout; a missing one is fatal
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val backButton = view.findViewById<ImageView>(com.brinotix.utranslate.R.id.backButton)
            ?: missingView(com.brinotix.utranslate.R.id.backButton)
        // guideline2 and textView7 are only checked, not kept, because the binding constructor
        // takes no slot for them.
        if (view.findViewById<Guideline>(com.brinotix.utranslate.R.id.guideline2) == null) {
            missingView(com.brinotix.utranslate.R.id.guideline2)
        }
        val toggleButton = view.findViewById<ImageView>(com.brinotix.utranslate.R.id.toggleButton)
            ?: missingView(com.brinotix.utranslate.R.id.toggleButton)
        val recyclerView = view.findViewById<RecyclerView>(com.brinotix.utranslate.R.id.recyclerView)
            ?: missingView(com.brinotix.utranslate.R.id.recyclerView)
        if (view.findViewById<TextView>(com.brinotix.utranslate.R.id.textView7) == null) {
            missingView(com.brinotix.utranslate.R.id.textView7)
        }
        val guideline3 = view.findViewById<View>(com.brinotix.utranslate.R.id.guideline3)
            ?: missingView(com.brinotix.utranslate.R.id.guideline3)

        // Arguments must follow the binding constructor's order, and the cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        binding = ActivityPhrasesBinding(
            guideline3,
            backButton,
            toggleButton,
            view as ConstraintLayout,
            recyclerView
        )


        setContentView(binding.root)


        // runBlocking holds the main thread until ParseExtrasCoroutine returns, so its work is
        // finished before the buttons are wired and before the coroutine below starts.
        runBlocking {
            ParseExtrasCoroutine(this@PhrasesActivity, null).invoke(this, null)
        }

        val icon = if (App.showAds) R.drawable.premium_on else R.drawable.premium_main
        binding.toggleButton.setImageResource(icon)

        binding.toggleButton.setOnClickListener {
            app.dorbeno.DialogClickListener(this, 0).onClick(it)
        }

        // Both language codes are read before loadItems and before observing, so the observer can
        // use them when matching map entries.
        lifecycleScope.launch {
            firstLang = phraseRepository.getFirstLangCode()
            secondLang = phraseRepository.getSecondLangCode()

            viewModel.loadItems()

            viewModel.readOnlyItems.observe(this@PhrasesActivity) { items ->

                val data = ArrayList<PhraseItem>()
                // The cast throws if no DorbeNoItem has dorbeNoId.
                val dorbeNo = items.find { it is DorbeNoItem && it.id == dorbeNoId }
                        as DorbeNoItem

                // An "auto" source language falls back to the English phrases
                val from =
                    dorbeNo.map.find { it.langCode == firstLang || (firstLang == "auto" && it.langCode == "en") }
                // Example: with from data ["Hello","Thanks"] and to data ["Hola","Gracias"], the
                // list gets PhraseItemData("Hola",0,"Hello") and ("Gracias",1,"Thanks"); if to is
                // null each translation becomes "", and if from is null the list stays empty.
                val to = dorbeNo.map.find { it.langCode == secondLang }

                from?.data?.forEachIndexed { index, s ->
                    data.add(
                        app.dorbeno.PhraseItemData(
                            to?.data?.get(index) ?: "",
                            index,
                            s
                        )
                    )

                }

                // Each emission replaces both the layout manager and the adapter, rather than
                // updating the existing adapter.
                binding.recyclerView.layoutManager = LinearLayoutManager(this@PhrasesActivity)
                binding.recyclerView.adapter =
                    PhrasesAdapter(data, this@PhrasesActivity)
            }
        }


        // Unlike onBackPressed, this path finishes without logging "phrases_back".
        binding.backButton.setOnClickListener {
            finish()
        }


    }

    /**
     * One base type lets a single adapter hold both phrase rows and ad rows.
     */
    open inner class PhraseHolderBase(view: View) : RecyclerView.ViewHolder(view)

    inner class PhraseHolder(@JvmField val binding: PhraseItemBinding) :
        PhraseHolderBase(binding.root)

    inner class NativeAdHolder(val view: View) :
        PhraseHolderBase(view) {
        /**
         * The !! throws if the inflated row has no nateAdHolder.
         */
        private val nateAdHolder = view.findViewById<FrameLayout>(R.id.nateAdHolder)!!

        /**
         * The ad is requested as soon as the holder is constructed, and the callback's flag
         * decides the container's layout.
         */
        init {
            AdManager.showNativeAd(
                this@PhrasesActivity,
                nateAdHolder
            ) {
                var marginParams: ViewGroup.MarginLayoutParams? = null

                // On success the container fills the width and wraps its height, with 16dp side
                // margins; on failure it collapses to zero height with no margins and is hidden.
                if (it) {
                    nateAdHolder.layoutParams.apply {
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        // Margins are set only when the params are MarginLayoutParams; otherwise
                        // the safe cast yields null and the call is skipped.
                        marginParams = this as? ViewGroup.MarginLayoutParams
                        marginParams?.setMargins(
                            DimenUtils.dpToPx(16),
                            DimenUtils.dpToPx(0),
                            DimenUtils.dpToPx(16),
                            DimenUtils.dpToPx(0)
                        )

                    }.also {
                        // The edited params are assigned back so the view requests a new layout;
                        // changing their fields alone does not trigger one.
                        nateAdHolder.layoutParams = it
                    }
                    nateAdHolder.visibility = View.VISIBLE
                } else {
                    nateAdHolder.layoutParams.apply {
                        this.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.height = DimenUtils.dpToPx(0)

                        marginParams = this as? ViewGroup.MarginLayoutParams
                        marginParams?.setMargins(0, 0, 0, 0)

                    }.also {
                        nateAdHolder.layoutParams = it
                    }
                    nateAdHolder.visibility = View.GONE
                }
            }

        }
    }

    companion object {
        const val initialIndex = 0
    }


}
