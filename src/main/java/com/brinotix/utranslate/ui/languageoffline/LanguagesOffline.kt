/*
 * Shows a full-screen dialog that lists the languages that have offline translation models, and
 * lets the user search the list, download a model or delete one. The list is built from resource
 * arrays in onCreateView. It is rebuilt with DOWNLOADED or ABSENT statuses once OfflineTranslate
 * reports the downloaded models, and rows the view model reports as in progress are then marked
 * LOADING. The adapter's list and the search results hold the same LanguageItem objects as
 * languageItemList, so a status set through a filtered list also shows in the full list. The
 * premium button's visibility is set in each onResume from PurchaseService.
 */
package com.brinotix.utranslate.ui.languageoffline

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinotix.base.MapLoader
import com.brinotix.base.languageoffline.OfflineLanguagesViewModel
import com.brinotix.base.languageoffline.OfflineTranslate
import com.brinotix.base.languageoffline.RemoteModelStatus
import com.brinotix.purchase.PurchaseService
import com.brinotix.utranslate.R
import com.brinotix.utranslate.databinding.FragmentItemListDialogListBinding
import com.brinotix.utranslate.ui.dialogs.PremDialog
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * baseActivity is cast to AppCompatActivity when the premium dialog opens, so it must be one, or
 * the click throws ClassCastException.
 */
class LanguagesOffline(private val baseActivity: Activity) :
    DialogFragment() {

    private var _binding: FragmentItemListDialogListBinding? = null
    private lateinit var recyclerAdapter: ItemAdapter
    private lateinit var viewModel: OfflineLanguagesViewModel

    /**
     * Built in getInitialLists with default statuses, then replaced by the list with loaded
     * statuses. The search filter always works from this list.
     */
    private var languageItemList: MutableList<LanguageItem> = mutableListOf()

    private var currentLang: String? = null
    private var deviceLang: String? = null

    private val binding get() = _binding!!

    val prHelper: PurchaseService by inject()

    /**
     * Falls back to "non" when no locale is stored. onBindViewHolder compares this value with item
     * codes exactly, without lowercasing.
     */
    private fun currentLang(): String? {
        return requireActivity()
            .getSharedPreferences("Locale", Context.MODE_PRIVATE)
            .getString("current_locale", "non")
    }

    /**
     * Runs from onCreateView, so languageItemList and viewModel exist before onViewCreated builds
     * the adapter and observers on them.
     */
    private fun getInitialLists() {
        languageItemList = getDefaultLanguageItemList()
        currentLang = currentLang()
        deviceLang = Locale.getDefault().language
        viewModel = ViewModelProvider(this)[OfflineLanguagesViewModel::class.java]
    }

    /**
     * Name and code arrays are paired by index, so language_name needs at least as many entries as
     * language_code. For example, codes [en, xx] with names [English, X] and offline codes [en]
     * give only (English, en).
     */
    fun getDefaultLanguageItemList(): MutableList<LanguageItem> {
        val langNameArray = resources.getStringArray(R.array.language_name)
        val langCodeArray = resources.getStringArray(R.array.language_code)
        val offlineCodeArray = resources.getStringArray(R.array.offline_language_code)

        return langCodeArray.mapIndexed { i, item ->
            LanguageItem(langNameArray[i], item) }.filter {
            offlineCodeArray.contains(it.code)
        }.toMutableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set here, before the dialog and its view are created.
        setStyle(
            STYLE_NORMAL,
            R.style.FullScreenDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        getInitialLists()

        _binding = FragmentItemListDialogListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Runs on every resume, so the premium button follows the current purchase state. The listener
     * set in onViewCreated is replaced, or cleared when premium is not needed.
     */
    override fun onResume() {
        super.onResume()
        val b = binding.back
        lifecycleScope.launch {
            if (prHelper.prIsNeeded()) {
                b.visibility = View.VISIBLE
                b.setOnClickListener {
                    PremDialog.showPrem(baseActivity as AppCompatActivity)
                }
            } else {
                b.setOnClickListener {}
                b.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        binding.btnBack.setOnClickListener { dismiss() }

        binding.back.setOnClickListener { PremDialog.showPrem(baseActivity as AppCompatActivity) }

        recyclerAdapter = ItemAdapter(languageItemList)
        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerAdapter
        }

        // Until this callback runs, the rows show the default statuses from getInitialLists.
        OfflineTranslate().getDownloadedLanguagesList(object : OfflineTranslate.OnDownloadedLanguagesListListener {
            override fun onSuccess(downloadedLanguages: List<String>) {
                // Skips the update once the fragment is detached, since getDefaultLanguageItemList
                // reads resources through the context.
                if (!isAdded) return
                val list = getDefaultLanguageItemList().map {
                    LanguageItem(
                        it.name,
                        it.code,
                        if (downloadedLanguages.contains(it.code.lowercase()) ) RemoteModelStatus.DOWNLOADED
                        else RemoteModelStatus.ABSENT
                    )
                }.sortedBy {
                    // False sorts before true, so downloaded models come first. sortedBy is
                    // stable, so resource order is kept within each group; [de absent, en
                    // downloaded, fr absent] becomes [en, de, fr].
                    it.status != RemoteModelStatus.DOWNLOADED
                }.toMutableList()
                languageItemList = list
                recyclerAdapter.setItems(list)
                // Called only after the new list is installed, so the LOADING marks from the
                // observer land on the new items and not on the replaced ones.
                viewModel.checkForDownloadingLanguages()
            }
        })

        // Each update marks the matching rows LOADING. Codes are compared exactly with item.code.
        viewModel.loadingLanguagesList.observe(viewLifecycleOwner) {
            recyclerAdapter.setLoadingItems(it)
        }

        // Returning false keeps the SearchView's default close behaviour. The title hidden on
        // search click is shown again here.
        binding.search.setOnCloseListener {
            binding.textView4.visibility = View.VISIBLE
            return@setOnCloseListener false
        }
        binding.search.setOnSearchClickListener {
            binding.textView4.visibility = View.GONE
        }

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Matching ignores case on both name and code. Null or empty text restores
                // the full list.
                if (newText != null && newText != "") {
                    // Filtering always starts from languageItemList, so shortening the query
                    // widens the results again. For example, "en" matches code "en" and any name
                    // containing "en".
                    recyclerAdapter.recyclerList = languageItemList.filter {
                        it.name.contains(newText, ignoreCase = true) || it.code.contains(newText, ignoreCase = true)
                    }
                    recyclerAdapter.notifyDataSetChanged()
                } else {
                    recyclerAdapter.recyclerList = languageItemList
                    recyclerAdapter.notifyDataSetChanged()
                }
                return true
            }

        })
    }

    private inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.fragment_item_list_dialog_list_dialog_item_progress,
                parent,
                false
            )
        ) {

        val text: TextView = itemView.findViewById(R.id.text)
        val imgView: CircleImageView = itemView.findViewById(R.id.img_flag)
        val mainView: LinearLayout = itemView.findViewById(R.id.card_item)
        val defaultBackground = mainView.background
        var langCheck: AppCompatImageView = itemView.findViewById(R.id.langCheck)
    }

    /**
     * recyclerList is either the full languageItemList or a filtered view of it. Positions used in
     * row callbacks index whichever list is current when the callback runs.
     */
    private inner class ItemAdapter : RecyclerView.Adapter<ViewHolder> {
        var recyclerList: List<LanguageItem>

        constructor(item: List<LanguageItem>) {
            this.recyclerList = item
        }

        /**
         * Marks the row LOADING at once, so the next bind removes its click listener. After the
         * download callback it is set to DOWNLOADED.
         */
        fun startLoading(position: Int, newLocaleCode: String) {
            recyclerList[position].status = RemoteModelStatus.LOADING
            this.notifyItemChanged(position)
            OfflineTranslate().downloadLanguageModel(
                requireContext(), newLocaleCode
            ) {
                recyclerList[position].status = RemoteModelStatus.DOWNLOADED
                this.notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int {
            return recyclerList.size
        }

        /**
         * Rows are recycled, so every branch sets the background, the icon and the click listener
         * explicitly, replacing whatever a previous item left behind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = recyclerList[position]
            val offlineCode = item.code.lowercase(Locale.ROOT)
            // Highlights the row of the stored current locale. Other rows get back the background
            // saved when the holder was created.
            if (currentLang == item.code) {
                holder.mainView.setBackgroundResource(R.drawable.lang_item_background)
            } else {
                holder.mainView.background = holder.defaultBackground
            }
            // This default icon stays for ABSENT items, and for the current language even when its
            // model is downloaded.
            var langCheck = R.drawable.ic_offline_alfa16
            when(item.status) {
                RemoteModelStatus.DOWNLOADED -> {
                    if (currentLang != item.code) langCheck = R.drawable.ic_offline_green
                    // Tapping a downloaded row deletes its model and then marks the same position
                    // ABSENT.
                    holder.itemView.setOnClickListener {
                        OfflineTranslate().deleteLanguageModel(
                            requireContext(),
                            offlineCode
                        ) {
                            recyclerList[position].status = RemoteModelStatus.ABSENT
                            this.notifyItemChanged(position)
                        }
                    }
                }
                RemoteModelStatus.LOADING -> {
                    langCheck = R.drawable.ic_tv_drawable
                    // Clearing the listener stops repeated taps while a download is in progress.
                    holder.itemView.setOnClickListener(null)
                }
                else -> {
                    // Tapping any other status starts a download, whatever prIsNeeded returns.
                    holder.itemView.setOnClickListener {
                        lifecycleScope.launch {
                            if (prHelper.prIsNeeded()) {
                                startLoading(position, offlineCode)
                            } else {
                                startLoading(position, offlineCode)
                            }
                        }
                    }
                }
            }
            holder.langCheck.setImageResource(langCheck)
            // Flags are loaded by the lowercased code, the same key used for model download and
            // deletion.
            MapLoader.loadIntoImg(requireContext(), holder.imgView, offlineCode)
            holder.text.text = item.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        /**
         * Replaces the whole list, so any active search filter is dropped until the query changes
         * again.
         */
        fun setItems(languageItemList: MutableList<LanguageItem>) {
            recyclerList = languageItemList
            notifyDataSetChanged()
        }

        /**
         * A null list is ignored. Codes with no matching row are skipped by the index check.
         */
        fun setLoadingItems(it: List<String>?) {
             it?.forEach {
                 recyclerList.indexOfFirst { item -> item.code == it }.apply {
                     if (this >= 0) {
                         recyclerList[this].status = RemoteModelStatus.LOADING
                         this@ItemAdapter.notifyItemChanged(this)
                     }
                 }
            }
        }
    }
}
