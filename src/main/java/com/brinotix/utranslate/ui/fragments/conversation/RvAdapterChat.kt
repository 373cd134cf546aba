/*
 * Shows a two-sided translated conversation in a RecyclerView and lets each bubble read its
 * translation aloud. Database entries are mapped to LeftData or RightData by their side flag, both
 * when the layout is chosen and when the bubble is bound. Each list update diffs the current list
 * against a new one before the adapter keeps its copy. Sound taps run in the given coroutine
 * scope.
 */
package com.brinotix.utranslate.ui.fragments.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.utils.FlagLoader
import com.brinotix.translate.SpeechTranslatorUtil
import com.brinotix.utranslate.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RvAdapterChat(val scope: CoroutineScope, val context: Context) :
    RecyclerView.Adapter<RvAdapterChat.Holder>(), KoinComponent {

    // View types are the layout ids inflated in onCreateViewHolder
    private val LEFT = R.layout.rv_item_chat
    private val RIGHT = R.layout.rv_item_chat_right
    /**
     * Injected through Koin on first use, one translator is shared by every bubble, so the
     * language it speaks in is whatever the last tap selected.
     */
    val translator: SpeechTranslatorUtil by inject()
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

        // The !! makes inflation fail at once if a chat layout lacks one of these ids, so both
        // layouts must define all five.
        private val title: TextView = view.findViewById<TextView>(R.id.title)!!
        private val trText: TextView = view.findViewById<TextView>(R.id.text)!!
        private val sound: ImageView = view.findViewById<ImageView>(R.id.soundIcon)!!
        private val flag: ImageView = view.findViewById<ImageView>(R.id.flagImg)!!
        private val flagBack: View = view.findViewById<View>(R.id.chatItemFlag)!!


        init {
            flagBack.clipToOutline = true
        }

        fun bind(data: TranslateData) {
            val item = asSide(data)

            if (item is LeftData) {
                title.text = item.text
                trText.text = item.translateText

                sound.setOnClickListener {
                    scope.launch {
                        // The language is selected before speaking, so the text is voiced in that
                        // side's language. Left bubbles use the translator's second language and
                        // right bubbles its first.
                        translator.selectSecondLang()

                        translator.speak(item.translateText)
                    }
                }
                FlagLoader.loadFlag(context, flag, item.langCode)

            } else if (item is RightData) {
                title.text = item.text
                trText.text = item.translateText
                sound.setOnClickListener {
                    scope.launch {
                        translator.selectFirstLang()

                        translator.speak(item.translateText)
                    }
                }
                FlagLoader.loadFlag(context, flag, item.langCode)
            }
        }
    }

    /**
     * The items and messages getters return this same object, so edits made through them change
     * the data without notifying the RecyclerView.
     */
    var item: MutableList<TranslateData> = ArrayList()

    /** The chat as the conversation screen and its helpers read and fill it. */
    val items: MutableList<TranslateData> get() = item
    val messages: MutableList<TranslateData> get() = item

    fun updateList(list: MutableList<out TranslateData>) = addItemsToAdapter(list)

    /** A saved or spoken entry (app.database.TranslateData) shows on the side it was spoken. */
    private fun asSide(data: TranslateData): TranslateData =
        if (data is app.database.TranslateData) {
            if (data.isLeftData) LeftData(data.id, data.text, data.translateText, data.langCode)
            else RightData(data.id, data.text, data.translateText, data.langCode)
        } else data

    fun addItemToAdapter(data: TranslateData) {
        // Copying first lets the diff compare the untouched current list with the longer one; with
        // 3 entries it reports one insertion at position 3.
        val it: MutableList<TranslateData> = ArrayList(item)
        it.add(data)
        val result = DiffUtil.calculateDiff(ChatDiffUtil(it))
        result.dispatchUpdatesTo(this)
        this.item = it
    }

    fun addItemsToAdapter(list: List<TranslateData>) {
        val result = DiffUtil.calculateDiff(ChatDiffUtil(list))
        result.dispatchUpdatesTo(this)
        // Keeping a copy means later changes to the caller's list do not alter what the adapter
        // shows.
        this.item = list.toMutableList()
    }

    inner class ChatDiffUtil(private val newList: List<TranslateData>) : DiffUtil.Callback() {
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (item[oldItemPosition] == newList[newItemPosition])
        }

        /**
         * Identity and content both use equals, which for the data classes compares id, both texts
         * and language. An entry with any field changed is therefore treated as removed and
         * reinserted rather than updated.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (item[oldItemPosition] == newList[newItemPosition])
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return item.size
        }
    }


    override fun getItemCount(): Int {
        return item.size
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that does not resolve to LeftData, including other TranslateData types, gets
        // the right-side layout.
        if (asSide(item[position]) is LeftData) {
            return LEFT
        }
        return RIGHT
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(item[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(inflater.inflate(viewType, parent, false))
    }

}
