/*
 * Lists the offline translation languages, marks which ones have a downloaded ML Kit translation
 * model, and lets the user download a model or pick a downloaded language as the current one.
 * onCreateView builds the base list from string resources and reads the saved locale.
 * onViewCreated wires the buttons, search and adapter, then asks ML Kit's RemoteModelManager for
 * the downloaded models and rebuilds the list with statuses, downloaded first. viewModel.languages
 * marks rows as LOADING. allLanguages is the unfiltered source that search filters and the back
 * button restores, while recyclerAdapter.items is what the list currently shows.
 */
package com.brinotix.utranslate.ui.languageoffline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.BaseFragment
import binding.FragmentOfflineBinding
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import de.hdodenhof.circleimageview.CircleImageView
import app.ext.ClickDebouncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.premium.PremDialog
import app.translate.ui.DownloadState
import app.translate.ui.LanguageViewModel
import app.translate.ui.LocaleChanger
import app.utils.FlagLoader
import app.premium.PremiumOption
import java.util.Locale

class OfflineFragment : BaseFragment() {

    /**
     * Set in onCreateView, so it is ready before onViewCreated reads it.
     */
    private lateinit var viewModel: LanguageViewModel
    /**
     * Set in onViewCreated, before any of the listeners that use it can fire.
     */
    private lateinit var recyclerAdapter: LanguageAdapter
    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! in this class
     * relies on that window.
     */
    var binding: FragmentOfflineBinding? = null
    /**
     * Holds the language code saved under "current_locale", or "non" when none is stored. A row
     * shows the checked icon only when its code equals this value.
     */
    private var currentLocale: String? = null
    /**
     * Replaced wholesale rather than edited, so the adapter may hold the old instance until it is
     * given the new one.
     */
    private var allLanguages: ArrayList<LanguageItem> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOfflineBinding.inflate(inflater, container, false)

        // Calling this here, before any model query, gives the rows no download status yet.
        allLanguages = loadLanguages()
        val sharedPreferences =
            requireActivity().getSharedPreferences("Locale", Context.MODE_PRIVATE)
        currentLocale = sharedPreferences.getString("current_locale", "non")
        Locale.getDefault().language

        // Scoped to this fragment, so the same LanguageViewModel comes back when the view is
        // recreated while the fragment lives.
        viewModel = ViewModelProvider(this)[LanguageViewModel::class.java]



        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ML Kit success listener checks this null to skip updates that arrive after the view
        // is gone.
        binding = null
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and survives the view. This is
         * why onViewCreated resets it.
         */
        var isSearchOpen = false

    }


    override fun onResume() {
        super.onResume()
        val premiumButton = binding!!.btnPremium
        // Reapplied on every resume, so a change in App.showAds shows up when the user returns to
        // the screen.
        lifecycleScope.launch {
            if (App.showAds) {
                ClickDebouncer.setClickAction(premiumButton, NoOpClickAction)
                premiumButton.visibility = View.INVISIBLE
            } else {
                premiumButton.visibility = View.VISIBLE
                ClickDebouncer.setClickAction(premiumButton, {
                    PremDialog.Companion.showPrem(requireActivity() as AppCompatActivity, PremiumOption.OFFLINE)
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSearchOpen = false
        val backButtonObs = binding!!.btnBack
        // When search is open, back closes it and restores the full list instead of leaving the
        // screen.
        ClickDebouncer.setDebouncedClickListener(2000,
            { v ->
                if (isSearchOpen) {

                    isSearchOpen = false
                    binding!!.search.visibility = View.INVISIBLE
                    binding!!.btnSearch.visibility = View.VISIBLE
                    binding!!.titleView.visibility = View.VISIBLE

                    // Restores allLanguages, which holds the status-sorted list once downloaded
                    // models have loaded.
                    recyclerAdapter.items = allLanguages
                    recyclerAdapter.notifyDataSetChanged()

                } else {
                    requireActivity().onBackPressed()
                }
            },
            backButtonObs
        )
        val premiumButtonObs = binding!!.btnPremium

        ClickDebouncer.setDebouncedClickListener(2000, { premiumBtn->
            PremDialog.Companion.showPrem(
                requireActivity() as AppCompatActivity,
                PremiumOption.OFFLINE
            )
        },premiumButtonObs)


        // Toggling search off here only swaps visibility. The list keeps any filter until the
        // query changes or back is pressed.
        binding!!.btnSearch.setOnClickListener {
            isSearchOpen = !isSearchOpen
            if (isSearchOpen) {
                binding!!.search.visibility = View.VISIBLE
                binding!!.btnSearch.visibility = View.INVISIBLE
                binding!!.titleView.visibility = View.INVISIBLE
            } else {
                binding!!.search.visibility = View.INVISIBLE
                binding!!.btnSearch.visibility = View.VISIBLE
                binding!!.titleView.visibility = View.VISIBLE
            }
        }
        // The adapter starts on the resource list from onCreateView. Statuses arrive later from
        // languageListener.
        recyclerAdapter = LanguageAdapter(allLanguages)



        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerAdapter
        }

        // Update the status of downloaded languages
        val languageListener = object : LocaleChanger.LanguageListener {
            override fun onLanguagesLoaded(downloadedLanguages: ArrayList<String>) {


                // The list is rebuilt from resources and matched by lowercase code against ML Kit
                // tags, so "FR" matches "fr". The sort key is false for downloaded rows and true
                // otherwise, and false sorts first. The sort is stable, so [de ABSENT, en
                // DOWNLOADED, fr ABSENT] becomes [en, de, fr].
                val newLangs = loadLanguages().map { item ->
                    LanguageItem(
                        name = item.name,
                        code = item.code,
                        status = if (downloadedLanguages.contains(item.code.lowercase())) DownloadState.DOWNLOADED else DownloadState.ABSENT
                    )
                }.sortedWith(compareBy({ it.status != DownloadState.DOWNLOADED })).toList()

                // allLanguages is reassigned so that later search and back actions work from the
                // sorted, status-bearing list.
                allLanguages = ArrayList(newLangs)
                recyclerAdapter.items = allLanguages
                recyclerAdapter.notifyDataSetChanged()

                // Started only after the items are replaced. It runs on the IO dispatcher in the
                // view model's scope, not the fragment's.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadLanguages()
                }

            }
        }
        // The query is asynchronous, so its result can arrive after the view is destroyed, which
        // is what the binding check guards against.
        RemoteModelManager.getInstance()
            .getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener { models ->
                if (binding == null) return@addOnSuccessListener
                languageListener.onLanguagesLoaded(ArrayList(models.map { it.language }))
            }
            .addOnFailureListener {
                // Without the downloaded models the list keeps its current state
            }

        // Observing with viewLifecycleOwner stops updates at onDestroyView. Codes are matched
        // exactly, unlike the lowercase match above. A code not in the shown list, for example one
        // filtered out by search, is skipped.
        viewModel.languages.observe(viewLifecycleOwner, Observer { loading ->
            if (loading != null) {
                for (code in loading) {
                    val position =
                        recyclerAdapter.items.indexOfFirst { it.code == code }
                    if (position >= 0) {
                        // Update the status of the specific item
                        recyclerAdapter.items.get(position).status = DownloadState.LOADING
                        recyclerAdapter.notifyItemChanged(position)
                    }
                }
            }
        })
        val searchView = binding!!.search
        // This reaches the SearchView's inner text field by its appcompat id. The ?. skips styling
        // if that field is not found.
        searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.apply {
            setTextColor(ContextCompat.getColor(searchView.context, R.color.white))
            setHintTextColor(ContextCompat.getColor(searchView.context, R.color.white))
        }
        binding!!.search.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty()) {
                    // An empty query shows the full list again. Returning false leaves the rest of
                    // the handling to SearchView.
                    recyclerAdapter.items = allLanguages
                    recyclerAdapter.notifyDataSetChanged()
                    return false
                }
                // For example, the query "en" keeps code "en" and any name containing "en", such
                // as "French".
                val filteredList = allLanguages.filter {
                    // Case-insensitive substring match on either the name or the code.
                    it.name.contains(newText, ignoreCase = true) || it.code.contains(newText, ignoreCase = true)
                }
                recyclerAdapter.items = filteredList
                recyclerAdapter.notifyDataSetChanged()
                return false
            }

            // Submitting adds nothing, because the list already filters on every keystroke.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

    }

    fun loadLanguages(): ArrayList<LanguageItem> {
        // Names and codes are parallel arrays paired by index. The names array needs at least as
        // many entries as the codes array, or the lookup below throws.
        val languageNames = resources.getStringArray(R.array.all_language_names_array)
        val languageCodes = resources.getStringArray(R.array.all_language_codes_array)
        val desiredLanguages = resources.getStringArray(R.array.desired_languages_array)

        val languages = languageCodes.mapIndexed { index, code ->
            LanguageItem(
                name = languageNames[index],
                code = code
            )
        }


        // Only codes listed in the desired array are kept. The result follows the order of the
        // codes array, not the order of the desired array.
        return languages
            .filter { it.code in desiredLanguages }
            .toCollection(ArrayList())
    }

    /**
     * An inner class, so it can read currentLocale and viewModel and call requireActivity
     * directly.
     */
    inner class LanguageAdapter(recyclerList: List<LanguageItem>) :
        RecyclerView.Adapter<LanguageViewHolder>() {

        /**
         * The fragment swaps this list wholesale, and each caller must notify the adapter
         * afterwards.
         */
        var items: List<LanguageItem> = recyclerList

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
            val itemViewHolder = holder as LanguageViewHolder
            val language = items[position]
            val flagName = language.code.lowercase()

            // The row is reset on every bind because views are recycled, and a reused row could
            // otherwise keep the previous row's spinner.
            itemViewHolder.progressBar.visibility = View.GONE

            val isSelectedContextLanguage =
                currentLocale == language.code && language.status == DownloadState.DOWNLOADED

            // A value of 0 means no icon. In the LOADING case the progress bar is shown in its
            // place.
            val iconRes = when (language.status) {
                DownloadState.LOADING -> {
                    itemViewHolder.progressBar.visibility = View.VISIBLE
                    0
                }

                DownloadState.DOWNLOADED -> {
                    val radioRes = if (currentLocale == language.code) {
                        R.drawable.pngegg_48_3
                    } else {
                        itemViewHolder.progressBar.visibility = View.GONE
                        R.drawable.unclicked_radio
                    }
                    // A click stores this row's lowercase code as the in-app language.
                    ClickDebouncer.setDebouncedClickListener(2000, {
                        setDownloadedLanguageAsInApp(flagName)
                    }, itemViewHolder.itemView)
                    radioRes
                }

                // Not downloaded yet
                else -> {
                    // The position passed is the one captured at bind time.
                    ClickDebouncer.setDebouncedClickListener(2000, {
                        downloadLanguage(
                            position,
                            flagName
                        )
                    }, itemViewHolder.itemView)
                    R.drawable.language_not_downloaded
                }
            }



            itemViewHolder.statusIcon.setImageResource(iconRes)
            // Rows in the LOADING state hide the icon, so only the spinner shows.
            itemViewHolder.statusIcon.visibility = if (iconRes != 0) View.VISIBLE else View.GONE

            // The flag is looked up by the same lowercase code used for the preference.
            FlagLoader.loadFlag(
                requireContext(),
                itemViewHolder.flag,
                flagName
            )


            itemViewHolder.name.text = language.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            return LanguageViewHolder(LayoutInflater.from(parent.context), parent)
        }

        fun setDownloadedLanguageAsInApp(languageCode: String) {
            val context = requireActivity()

            // Save this code (e.g., "en", "fr") as the current language
            val sharedPreferences =
                context.getSharedPreferences("Locale", Context.MODE_PRIVATE)
            // apply() writes in the background, but later reads through SharedPreferences see the
            // new value at once.
            sharedPreferences.edit()
                .putString("current_locale", languageCode)
                .apply()
            currentLocale = languageCode

            // Every row is redrawn so the previously checked language loses its checked icon.
            recyclerAdapter.notifyDataSetChanged()

        }


        /**
         * The row turns LOADING once viewModel.languages emits this code, and DOWNLOADED when the
         * download succeeds.
         */
        fun downloadLanguage(position: Int, languageCode: String) {
            viewModel.downloadLanguage(languageCode, MarkLanguageDownloaded(this, position))
        }

    }


    /**
     * Inflates one row. requireViewById throws if the layout lacks any of these ids.
     */
    inner class LanguageViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_language_offline_layout,
                parent,
                false
            )
        ) {
        val name: TextView = itemView.requireViewById(R.id.languageName)
        val flag: CircleImageView = itemView.requireViewById(R.id.circleImageView)
        val linearLayout: LinearLayout =
            itemView.requireViewById(R.id.certain_layout)
        val statusIcon: AppCompatImageView =
            itemView.requireViewById(R.id.statusIcon)

        val progressBar: ProgressBar =
            itemView.requireViewById(R.id.downloadProgressBar)
    }


}
