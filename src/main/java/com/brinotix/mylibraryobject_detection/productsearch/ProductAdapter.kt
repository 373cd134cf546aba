/*
 * Shows a list of Product entries in a RecyclerView, where each row is either a native ad or a
 * translation result, depending on the imageUrl marker. getItemViewType picks 103 or 102,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds only product rows.
 * Each product row starts a coroutine on the shared scope. That coroutine loads two flags, awaits
 * the title and subtitle, then wires the share, speak and copy buttons to the subtitle text. Ad
 * rows observe the AdHelper live data for the fragment's view lifecycle and show a native ad on
 * each emission.
 */
package com.brinotix.mylibraryobject_detection.productsearch

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brinotix.ads.AdHelper
import com.brinotix.base.LanguagesUtil
import app.utils.FlagLoader as MapLoader
import com.brinotix.utranslate.R
import com.brinotix.translate.SpeechTranslatorUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * productList is indexed directly by position, and the same scope is handed to every product
 * holder, so cancelling it stops any pending row bindings.
 */
class ProductAdapter(
    private val productList: List<Product>,
    val activity: Activity,
    private val scope: CoroutineScope,
    val fragment: Fragment
) :
    RecyclerView.Adapter<ProductAdapter.BaseHolder>(), KoinComponent {
    private val tt by inject<SpeechTranslatorUtil>()


    val languagesUtil by inject<LanguagesUtil>()
    val adHolper by inject<AdHelper>()
    open inner class BaseHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class AdHolder(val view: View) : BaseHolder(view) {
        init {
            // Reading viewLifecycleOwner needs the fragment to have a view when the holder is
            // created. Every emission launches showNative into this holder's own view.
            adHolper.adEventLiveData.observe(fragment.viewLifecycleOwner) {
                scope.launch { adHolper.showNative(activity, view, it, true) }
            }
        }

    }

    /**
     * These scope and tt parameters shadow the adapter's properties of the same names.
     * onCreateViewHolder passes the adapter's own values.
     */
    inner class ProductViewHolder(val view: View, val scope: CoroutineScope, val tt: SpeechTranslatorUtil) : BaseHolder(view) {

        lateinit var firebaseAnalytics: FirebaseAnalytics
        /**
         * Keeps the binding coroutine of the current product so a rebind can cancel it.
         */
        var job: Job? = null
        private val pr: TextView = view.requireViewById(R.id.pr)
        val titleView: TextView = view.requireViewById(R.id.cardTitle)

        /**
         * Looked up with findViewById and nullable, so a layout without cardText still binds.
         */
        val subtitleView: TextView? = view.findViewById(R.id.cardText)
        val progress: ProgressBar = view.requireViewById(R.id.translatePrograss)
        val bt1 = view.requireViewById<ImageView>(R.id.bt1)
        val bt2 = view.requireViewById<ImageView>(R.id.bt2)
        val bt3 = view.requireViewById<ImageView>(R.id.bt3)
        private val engLang: TextView = view.requireViewById(R.id.engLang)

        private val firstLangBack:FrameLayout = view.requireViewById(R.id.firstFlagFrame)
        private val secondLangBack:FrameLayout = view.requireViewById(R.id.secondFlagFrame)
        val firstFlag:ImageView = view.requireViewById(R.id.firstFlag)
        val secondFlag:ImageView = view.requireViewById(R.id.secondFlag)

        init {
            // Set clip to outline programmatically
            firstLangBack.clipToOutline = true
            secondLangBack.clipToOutline = true
            firebaseAnalytics = Firebase.analytics
        }
        /**
         * Returns the text before the first blank-line "###dict" delimiter, for example
         * "hola\n\n###dictx" gives "hola". An empty input gives "".
         */
        fun getFirstText(str: String): String {
            var s=""
           if(str.isNotEmpty()) {
               val a = str.split(Regex("\n" + "\n" + "###dict")).toTypedArray()
               if (a.size > 1) {
                   s = a[0]
               } else {
                   s = a[0]
               }
           }
            return s
        }
        /**
         * Joins every delimiter-separated part, trimmed, with ", ", so "hola\n\n###dict amigo "
         * becomes "hola, amigo".
         */
        fun getTextFromArray(str: String):String {
            var s=""
            if(str.isNotEmpty()) {
                val a = str.split(Regex("\n" + "\n" + "###dict")).toTypedArray()
                a.forEachIndexed { i, ss ->
                    s += if (i == 0) {
                        ss.trim()
                    } else {
                        ", " + ss.trim()
                    }
                }
            }
            return s
        }

        fun bindProduct(product: Product) {
            pr.text=product.percent
            engLang.text=product.original
            val context = view.context
            // Holders are recycled, so the previous product's coroutine and listeners are cleared
            // first. Otherwise a late await could write old text or wire old buttons on this row.
            job?.cancel()
            bt1.setOnClickListener(null)
            bt2.setOnClickListener(null)
            bt3.setOnClickListener(null)
            progress.visibility = View.VISIBLE
            // Steps run in order: flags, then title, then subtitle. The progress bar hides only
            // after both awaits finish.
            job = scope.launch {
                val fLang=languagesUtil.getFirstLangCode()
                val sLang=languagesUtil.getSecondLangCode()

                MapLoader.loadFlag(view.context, firstFlag, fLang)
                MapLoader.loadFlag(view.context, secondFlag, sLang)

                val s1 = product.title.await()
                // A null subtitle becomes "", so share, speak and copy then use empty text.
                val s = product.subtitleText?.await()?:""

                progress.visibility = View.INVISIBLE

                titleView.text = getTextFromArray(s1)
                subtitleView?.text = getTextFromArray(s)

                bt1.setOnClickListener {
                    firebaseAnalytics.logEvent("obj_share", null)
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                        // Sharing sends the whole subtitle, delimiters included. Speaking and
                        // copying send only its first part.
                        intent.putExtra(Intent.EXTRA_TEXT, s)
                        context.startActivity(Intent.createChooser(intent, "choose one"))
                    } catch (e: Exception) {
                    }
                }
                bt2.setOnClickListener {
                    firebaseAnalytics.logEvent("obj_speak", null)
                    scope.launch {
                        // selectSecondLang is called before speak inside the same coroutine, so
                        // the two calls run in that order.
                        tt.selectSecondLang()
                        tt.speak(getFirstText(s))
                    }

                }
                bt3.setOnClickListener {
                    firebaseAnalytics.logEvent("obj_copy", null)
                    val clipboard: ClipboardManager =
                        view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("label",getFirstText(s)))
                    Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

    }

    // Items whose imageUrl is "AD_CONTENT" are shown as native ads
    override fun getItemViewType(position: Int): Int {
        // The exact string "AD_CONTENT" marks an ad row. Any other value, including null, gives a
        // product row.
        if (productList[position].imageUrl == "AD_CONTENT") {
            return 103
        } else {
            return 102
        }

    }

    override fun getItemCount() = productList.size


    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Ad holders get nothing here, because their content comes from the observer set up in
        // their init.
        if (holder is ProductViewHolder)
            holder.bindProduct(productList[position])
    }

    /**
     * View type 103 inflates the ad layout, and any other value inflates the product layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        if (viewType == 103) {

            val v = LayoutInflater.from(parent.context).inflate(R.layout.prod_ad_item, parent, false)
            AdHolder(v)
        } else {

            val v = LayoutInflater.from(parent.context).inflate(R.layout.product_item, parent, false)
            ProductViewHolder(
                v,
                scope,
                tt
            )
        }
}
