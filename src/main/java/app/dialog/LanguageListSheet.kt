/*
 * Shows a bottom sheet listing the entries of the `choose_language` string array in a vertical
 * RecyclerView. `onCreateView` loads the arrays and inflates the sheet, then `onViewCreated` hands
 * `list` to an `ItemAdapter`. Each bound row gets a `LanguageSwitchListener` built from the sheet
 * and that row's position.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinotix.utranslate.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LanguageListSheet : BottomSheetDialogFragment() {

    lateinit var list: Array<String>
    lateinit var subtitles: Array<String>

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The style is set in `onCreate` so that it is already in place when the fragment builds
        // its dialog afterwards.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arrays are read here, before `onViewCreated` uses `list`; reading `list` earlier
        // would throw because it is `lateinit`.
        list = resources.getStringArray(R.array.choose_language)
        subtitles = resources.getStringArray(R.array.choose_language_sub)
        return inflater.inflate(R.layout.sheet_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val adapter = ItemAdapter(list)
        recyclerView.adapter = adapter

    }

    inner class ItemAdapter(val list: Array<String>) : RecyclerView.Adapter<LabelHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: LabelHolder, position: Int) {
            val title = list[position]
            holder.label.text = title
            // The click listener is set again on every bind, which replaces the one a recycled
            // holder kept from its previous row; position indexes `list`.
            holder.label.setOnClickListener(LanguageSwitchListener(this@LanguageListSheet, position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
            val inflater = LayoutInflater.from(parent.context)
            return LabelHolder(inflater, parent)
        }
    }

    inner class LabelHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(
        inflater.inflate(R.layout.single_language, parent, false)
    ) {
        /**
         * The `!!` throws at holder creation if the `single_language` layout has no view with id
         * `text`.
         */
        val label: TextView = itemView.findViewById<TextView>(R.id.text)!!
    }
}
