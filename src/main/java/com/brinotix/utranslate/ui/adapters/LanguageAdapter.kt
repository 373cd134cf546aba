package com.brinotix.utranslate.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brinotix.base.MapLoader
import com.brinotix.base.entities.LanguageData
import com.brinotix.database.AppDatabase
import com.brinotix.database.FirstLangCacheData
import com.brinotix.database.FirstSelectedLang
import com.brinotix.database.SecondLangCacheData
import com.brinotix.database.SecondSelectedLang
import com.brinotix.utranslate.R

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

class LanguageAdapter(
    var list: List<LanguageData> = emptyList(),
    private val rvScope: CoroutineScope,
    var firstLang: Boolean,
    val conflatedBroadcastChannel: ConflatedBroadcastChannel<String>,
    val clickAction: () -> Unit,
) :
    RecyclerView.Adapter<LanguageAdapter.ItemViewHolder>(), KoinComponent {

    val database: AppDatabase by inject()

    override fun getItemCount() = list.size

    lateinit var context: Context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // bind loads flag images with this context, so binding before the adapter is attached
        // would fail on the uninitialised lateinit.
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
        private val langName: TextView = view.findViewById(R.id.langName)
        private val langFlag: FrameLayout = view.findViewById(R.id.langFlag)
        private val langFlagImage: ImageView = view.findViewById(R.id.langFlagImage)
        val selectFlag: ImageView = view.findViewById(R.id.langCheck)
        val langBack: View = view.findViewById(R.id.langBack)

        init {
            // Clips the flag image to the frame's outline shape.
            langFlag.clipToOutline = true
        }

        var job: Job? = null
        fun bind(
            item: LanguageData,
            index: Int,
        ) {
            // Holders are recycled, so the previous item's subscription is cancelled first;
            // otherwise it would keep toggling this row's check mark against the old item's code.
            job?.cancel()
            job = rvScope.launch {
                // A subscription to a conflated broadcast channel first receives the latest
                // selected code, so the check mark and highlight are correct as soon as the row is
                // bound, and each later code updates them.
                conflatedBroadcastChannel.openSubscription().consumeEach {
                    selectFlag.visibility =
                        if (item.code == it) View.VISIBLE else View.INVISIBLE
                    langBack.visibility = if (item.code == it) View.VISIBLE else View.INVISIBLE
                }
            }
            // Bind languageData to views.
            var name = item.name.trim()
            val code = item.code.trim()
            // For these two codes the code is appended to the shown name, as in name plus
            // "(trad)".
            if (code == "trad" || code == "simp") {
                name += "($code)"
            }

            MapLoader.loadIntoImg(context, langFlagImage, code)

            langName.text = name

            itemView.setOnClickListener {
                rvScope.launch(Dispatchers.IO) {
                    // firstLang is read at click time, not bind time, so changing it later sends
                    // clicks on already bound rows to the other slot.
                    if (firstLang) {
                        database.languageDao().updateFirstLang(FirstSelectedLang(0, code))
                    } else {
                        database.languageDao().updateSecondLang(SecondSelectedLang(0, code))
                    }

                    if (firstLang) {
                        database.languageDao().updateFirstCache(
                            FirstLangCacheData(
                                code,
                                Date().time.toInt()
                            )
                        )
                    } else {
                        database.languageDao().updateSecondCache(
                            SecondLangCacheData(
                                code,
                                Date().time.toInt()
                            )
                        )
                    }

                    // clickAction runs only after both database writes have finished, so it sees
                    // the new selection already stored.
                    withContext(Dispatchers.Main) {
                       clickAction()
                    }
                }
            }
        }
    }
}
