/*
 * Shows a searchable list of languages, marks the one currently chosen and saves a tapped language
 * to the database. The full list stays in `all`. `updateLanguages` narrows it into `offered`, and
 * `filter` narrows `offered` into `list`, which is what the rows display. Each row collects
 * `conflatedBroadcastChannel` and shows its check mark when an emitted value equals its code. A
 * tap writes the code to the first or second language tables, chosen by `firstLang`, on the IO
 * dispatcher, then calls `clickAction` on the main thread.
 */
package com.brinotix.utranslate.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.utils.FlagLoader
import app.model.LanguageState
import app.translate.ui.DownloadState
import com.brinotix.database.AppDatabase
import app.database.FirstLangCacheData
import app.database.FirstSelectedLang
import app.database.SecondLangCacheData
import app.database.SecondSelectedLang
import com.brinotix.utranslate.R

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * `firstLang` is read at tap time, not bind time, so changing it later redirects taps on rows that
 * are already bound.
 */
class LanguageAdapter(
    var list: List<LanguageState> = emptyList(),
    private val rvScope: CoroutineScope,
    var firstLang: Boolean,
    val conflatedBroadcastChannel: MutableSharedFlow<Any>,
    val clickAction: () -> Any?,
) :
    RecyclerView.Adapter<LanguageAdapter.ItemViewHolder>(), KoinComponent {

    val database: AppDatabase by inject()

    /** The whole list; [filter] shows the part of it whose names contain the search text. */
    private var all: List<LanguageState> = list

    /** The languages currently offered, before the search text is applied. */
    private var offered: List<LanguageState> = list

    /** The offline model state of each language code that has one. */
    private val states = HashMap<String, DownloadState>()

    fun filter(text: String) {
        // The search text is trimmed and matched case-insensitively, so " fre " matches "French".
        // The filter only ever narrows `offered`, never `all`.
        list = offered.filter { it.name.contains(text.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    fun setItems(codes: List<String>, state: DownloadState) {
        // A later call for the same code overwrites the earlier state. For example, LOADING
        // followed by DOWNLOADED shows the spinner and then hides it.
        codes.forEach { states[it] = state }
        notifyDataSetChanged()
    }

    /** Marks the downloaded models; offline, only their languages are offered. */
    fun updateLanguages(codes: java.util.ArrayList<*>, offline: Boolean) {
        // The codes are compared as strings, so each element's `toString()` must equal a language
        // code.
        val downloaded = codes.map { it.toString() }
        setItems(downloaded, DownloadState.DOWNLOADED)
        // Rebuilding `list` from `offered` drops any search text in effect. For example, if `all`
        // holds three languages and only one is downloaded, offline mode offers just that one.
        offered = if (offline) all.filter { it.code in downloaded } else all
        list = offered
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * This is set when the adapter is attached to a RecyclerView. `bind` reads it for the flag, so
     * binding before attachment throws.
     */
    lateinit var context: Context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(itemViewHolder: ItemViewHolder, i: Int) {
        val item = list[i]
        itemViewHolder.bind(item, i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemViewHolder {
        val itemView: View? = LayoutInflater
            .from(viewGroup.context)
            .inflate(R.layout.lang_item, viewGroup, false)


        return ItemViewHolder(itemView!!)
    }

    inner class ItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val langName: TextView = view.findViewById<TextView>(R.id.langName)!!
        private val langFlag: FrameLayout = view.findViewById<FrameLayout>(R.id.langFlag)!!
        private val langFlagImage: ImageView = view.findViewById<ImageView>(R.id.langFlagImage)!!
        val selectFlag: ImageView = view.findViewById<ImageView>(R.id.langCheck)!!
        val langBack: View = view.findViewById<View>(R.id.langBack)!!
        private val progress: ProgressBar = view.findViewById<ProgressBar>(R.id.progressBar_download)!!

        init {
            // This clips the flag image to the frame's outline shape.
            langFlag.clipToOutline = true
        }

        /**
         * This holds the selection collector for the item currently bound to this holder.
         */
        var job: Job? = null
        fun bind(
            item: LanguageState,
            index: Int,
        ) {
            // The previous collector is cancelled so a recycled holder stops updating for the item
            // it showed before.
            job?.cancel()
            job = rvScope.launch {
                conflatedBroadcastChannel.collect {
                    // The emitted value is compared with `==`, so only a value equal to this row's
                    // code string shows the check mark and background.
                    selectFlag.visibility =
                        if (item.code == it) View.VISIBLE else View.INVISIBLE
                    langBack.visibility = if (item.code == it) View.VISIBLE else View.INVISIBLE
                }
            }
            // Bind languageData to views.
            var name = item.name.trim()
            val code = item.code.trim()
            // The variant is appended to the name, so a name "Chinese" with code "trad" becomes
            // "Chinese(trad)".
            if (code == "trad" || code == "simp") {
                name += "($code)"
            }

            FlagLoader.loadFlag(context, langFlagImage, code)
            // A code with no recorded state gets null here, which hides the spinner just like any
            // state other than LOADING.
            progress.visibility = if (states[code] == DownloadState.LOADING) View.VISIBLE else View.GONE

            langName.text = name

            itemView.setOnClickListener {
                rvScope.launch(Dispatchers.IO) {
                    if (firstLang) {
                        database.favoriteDao().insertFirstLang(FirstSelectedLang(0, code))
                    } else {
                        database.favoriteDao().insertSecondLang(SecondSelectedLang(0, code))
                    }

                    if (firstLang) {
                        database.favoriteDao().insertFirstLangCache(
                            FirstLangCacheData(
                                code,
                                (Date().time / 1000).toInt()
                            )
                        )
                    } else {
                        database.favoriteDao().insertSecondLangCache(
                            SecondLangCacheData(
                                code,
                                (Date().time / 1000).toInt()
                            )
                        )
                    }

                    // This runs only after both inserts have returned, so `clickAction` can rely
                    // on the new rows being written.
                    withContext(Dispatchers.Main) {
                       clickAction()
                    }
                }
            }
        }
    }
}
