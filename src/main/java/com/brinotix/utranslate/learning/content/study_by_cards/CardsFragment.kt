/*
 * Shows one deck of word cards in a pager, picking the deck from the CardsType in the "type"
 * argument. onViewCreated builds the built-in list, keeps the cards of that type for CardsAdapter,
 * sets the title and a per-deck preferences key, and restores the saved page. A page callback
 * compares each new position with currentPosition to pick a next or previous key for putClick,
 * then saves a position under the deck key. That key must be set before the saved index is read or
 * written, and the adapter must be attached before setCurrentItem.
 */
package com.brinotix.utranslate.learning.content.study_by_cards

import base.BaseBindingFragment
import base.viewBinding
import app.cards.Card
import app.cards.CardsType
import app.cards.CardsPracticeListener
import app.ui.listeners.FragmentClickListener
import app.dorbeno.ActionClickListener
import com.brinotix.utranslate.R
import app.binding.FragmentCardsBinding
import adapters.CardsAdapter
import extensions.putClick
import utils.DimenUtils.dpToPx
import listeners.CardsShuffleListener
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.ads2.AdManager

/**
 * The layout R.layout.fragment_cards is handed to BaseBindingFragment through the constructor, and
 * all setup happens in onViewCreated. Nothing outlives an instance except the positions it writes
 * to the default SharedPreferences.
 */
class CardsFragment : BaseBindingFragment(R.layout.fragment_cards) {

    /**
     * This is the last page index seen by the page callback and is used to tell forward from
     * backward moves. It starts at 0 and is seeded from the restored index once the pager is set up.
     */
    var currentPosition = 0
    /**
     * While true, the next page selection does not pass a direction key to putClick. The page
     * callback clears it after every selection, so one true value covers at most one page change.
     * It is a public var, so any code holding this fragment can set it.
     */
    var ignoreNextPageChange = false

    /**
     * The fragment's view is bound with FragmentCardsBinding::bind through the viewBinding
     * delegate. The pager, title, native ad holder and buttons are all reached through this
     * property from onViewCreated and the callbacks it registers.
     */
    val binding: FragmentCardsBinding by viewBinding(FragmentCardsBinding::bind)
    /**
     * Holds the default SharedPreferences that store each deck's position. It is assigned first in
     * onViewCreated, and because it is lateinit, any read before that throws.
     */
    lateinit var mSharedPreferences: SharedPreferences
    /**
     * This is the preferences key for the current deck, one of three fixed strings chosen by the
     * when on type. Both the restore and the page callback use whatever value it holds, so it must
     * be assigned before either runs.
     */
    var lastItemKey = ""

    /**
     * Runs all setup in a fixed order: preferences, ad slot, deck type, card list, adapter, title
     * and key, restored page, page callback, then click listeners. Preferences come first because
     * both the restore and the page callback read mSharedPreferences.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Uses the app's default preferences file, so the three deck keys live alongside any other
        // default preference in the app.
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


        // AdManager reports through the lambda whether a native ad can be shown in nativeHolder.
        // Both branches rewrite the holder's layout params, so the slot either takes a fixed block
        // of space or none at all.
        AdManager.showNativeAd(
            requireActivity(),
            binding.nativeHolder
        ) { canShow ->
            if (canShow) {
                // When an ad can be shown, the holder is set to full width and 280 dp tall, with
                // 20 dp side margins and 10 dp top and bottom margins, each passed through dpToPx.
                // The margins are applied only if the params are MarginLayoutParams, because the
                // safe cast gives null otherwise and setMargins is skipped.
                val lp = binding.nativeHolder.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = dpToPx(280)
                (lp as? ViewGroup.MarginLayoutParams)?.setMargins(
                    dpToPx(20),
                    dpToPx(10),
                    dpToPx(20),
                    dpToPx(10)
                )
                // Assigning the params back, instead of only changing the object, makes the view
                // request a new layout so the new size takes effect.
                binding.nativeHolder.layoutParams = lp
                binding.nativeHolder.visibility = View.VISIBLE
            } else {
                // When no ad can be shown, the same params object is reset to zero height and zero
                // margins and the holder is made GONE. This undoes anything the showing branch set
                // on an earlier call.
                val lp = binding.nativeHolder.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = dpToPx(0)
                (lp as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                binding.nativeHolder.layoutParams = lp
                binding.nativeHolder.visibility = View.GONE
            }
        }
        // If arguments are null or have no "type" entry, the value is null and the cast to the
        // non-null CardsType throws. Callers must therefore always supply this argument.
        val type = arguments?.get("type") as CardsType

        // The list is built with requireContext() as receiver, so each getString resolves against
        // that context, and requireContext throws if the fragment is not attached. It holds 78
        // cards, 26 for each of the three types. A word can appear under two types, such as "fly"
        // (verb and noun) and "cut" (verb and adjective), and both entries use the same
        // translation string.
        val defaultCardsList = requireContext().run {
            listOf(
                Card(
                    type = CardsType.Verbs,
                    word = "agree",
                    transcription = "[ə'gri:]",
                    translation = getString(R.string.translate_agree)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "allow",
                    transcription = "[ə'lau]",
                    translation = getString(R.string.translate_allow)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "be",
                    transcription = "[bi:]",
                    translation = getString(R.string.translate_be)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "become",
                    transcription = "[bi'kʌm]",
                    translation = getString(R.string.translate_become)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "begin",
                    transcription = "[bi'gin]",
                    translation = getString(R.string.translate_begin)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "break",
                    transcription = "[breɪk]",
                    translation = getString(R.string.translate_break)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "bring",
                    transcription = "[briŋ]",
                    translation = getString(R.string.translate_bring)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "buy",
                    transcription = "[bai]",
                    translation = getString(R.string.translate_buy)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "call",
                    transcription = "[kɔ:l]",
                    translation = getString(R.string.translate_call)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "can",
                    transcription = "[kæn]",
                    translation = getString(R.string.translate_can)
                ),
                Card(
                    type = CardsType.Verbs,
                    word = "change",
                    transcription = "[ʧeɪnʤ]",
                    translation = getString(R.string.translate_change)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "close",
                    transcription = "[kləʊs]",
                    translation = getString(R.string.translate_close)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "come",
                    transcription = "[kʌm]",
                    translation = getString(R.string.translate_come)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "cook",
                    transcription = "[kuk]",
                    translation = getString(R.string.translate_cook)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "cut",
                    transcription = "[kʌt]",
                    translation = getString(R.string.translate_cut)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "do",
                    transcription = "[du:]",
                    translation = getString(R.string.translate_do)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "fall",
                    transcription = "[fɔ:l]",
                    translation = getString(R.string.translate_fall)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "find",
                    transcription = "[faind]",
                    translation = getString(R.string.translate_find)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "fly",
                    transcription = "[flai]",
                    translation = getString(R.string.translate_fly)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "follow",
                    transcription = "['fɔləʊ]",
                    translation = getString(R.string.translate_follow)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "get",
                    transcription = "[get]",
                    translation = getString(R.string.translate_get)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "have",
                    transcription = "[hæv]",
                    translation = getString(R.string.translate_have)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "hold",
                    transcription = "[həʊld]",
                    translation = getString(R.string.translate_hold)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "know",
                    transcription = "[nəʊ]",
                    translation = getString(R.string.translate_know)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "leave",
                    transcription = "[li:v]",
                    translation = getString(R.string.translate_leave)
                ),

                Card(
                    type = CardsType.Verbs,
                    word = "make",
                    transcription = "[meɪk]",
                    translation = getString(R.string.translate_make)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "ball",
                    transcription = "[bɔ:l]",
                    translation = getString(R.string.translate_ball)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "bath",
                    transcription = "[ba:θ]",
                    translation = getString(R.string.translate_bath)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "blade",
                    transcription = "[bleɪd]",
                    translation = getString(R.string.translate_blade)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "book",
                    transcription = "[buk]",
                    translation = getString(R.string.translate_book)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "boot",
                    transcription = "[bu:t]",
                    translation = getString(R.string.translate_boot)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "cake",
                    transcription = "[keɪk]",
                    translation = getString(R.string.translate_cake)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "chin",
                    transcription = "[tʃin]",
                    translation = getString(R.string.translate_chin)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "cushion",
                    transcription = "['kuʃən]",
                    translation = getString(R.string.translate_cushion)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "engine",
                    transcription = "['endʒin]",
                    translation = getString(R.string.translate_engine)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "fly",
                    transcription = "[flai]",
                    translation = getString(R.string.translate_fly)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "gun",
                    transcription = "[gʌn]",
                    translation = getString(R.string.translate_gun)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "hair",
                    transcription = "[hɛə]",
                    translation = getString(R.string.translate_hair)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "hammer",
                    transcription = "['hæmə]",
                    translation = getString(R.string.translate_hammer)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "knot",
                    transcription = "[nɔt]",
                    translation = getString(R.string.translate_knot)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "leaf",
                    transcription = "[li:f]",
                    translation = getString(R.string.translate_leaf)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "leg",
                    transcription = "[leg]",
                    translation = getString(R.string.translate_leg)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "library",
                    transcription = "['laibrəri]",
                    translation = getString(R.string.translate_library)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "lip",
                    transcription = "[lip]",
                    translation = getString(R.string.translate_lip)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "lock",
                    transcription = "[lɔk]",
                    translation = getString(R.string.translate_lock)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "match",
                    transcription = "[mætʃ]",
                    translation = getString(R.string.translate_match)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "net",
                    transcription = "[net]",
                    translation = getString(R.string.translate_net)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "orange",
                    transcription = "['ɔrindʒ]",
                    translation = getString(R.string.translate_orange)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "pencil",
                    transcription = "['pensl]",
                    translation = getString(R.string.translate_pencil)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "pipe",
                    transcription = "[paip]",
                    translation = getString(R.string.translate_pipe)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "potato",
                    transcription = "[pə'teɪtəu]",
                    translation = getString(R.string.translate_potato)
                ),

                Card(
                    type = CardsType.Nouns,
                    word = "pump",
                    transcription = "[pʌmp]",
                    translation = getString(R.string.translate_pump)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "acid",
                    transcription = "['æsid]",
                    translation = getString(R.string.translate_acid)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "angry",
                    transcription = "['æŋgri]",
                    translation = getString(R.string.translate_angry)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "broken",
                    transcription = "['brəʊkən]",
                    translation = getString(R.string.translate_broken)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "chemical",
                    transcription = "['kemikəl]",
                    translation = getString(R.string.translate_chemical)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "clean",
                    transcription = "[kli:n]",
                    translation = getString(R.string.translate_clean)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "complex",
                    transcription = "['kɔmpleks]",
                    translation = getString(R.string.translate_complex)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "conscious",
                    transcription = "['kɔnʃəs]",
                    translation = getString(R.string.translate_conscious)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "cut",
                    transcription = "[kʌt]",
                    translation = getString(R.string.translate_cut)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "elastic",
                    transcription = "[i'læstik]",
                    translation = getString(R.string.translate_elastic)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "fertile",
                    transcription = "['fə:tail]",
                    translation = getString(R.string.translate_fertile)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "fixed",
                    transcription = "[fikst]",
                    translation = getString(R.string.translate_fixed)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "flat",
                    transcription = "[flæt]",
                    translation = getString(R.string.translate_flat)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "general",
                    transcription = "['dʒenərəl]",
                    translation = getString(R.string.translate_general)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "good",
                    transcription = "[gud]",
                    translation = getString(R.string.translate_good)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "great",
                    transcription = "[greɪt]",
                    translation = getString(R.string.translate_great)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "hollow",
                    transcription = "['hɔləʊ]",
                    translation = getString(R.string.translate_hollow)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "important",
                    transcription = "[im'pɔ:tənt]",
                    translation = getString(R.string.translate_important)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "long",
                    transcription = "[lɔŋ]",
                    translation = getString(R.string.translate_long)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "material",
                    transcription = "[mə'tiəriəl]",
                    translation = getString(R.string.translate_material)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "military",
                    transcription = "['militəri]",
                    translation = getString(R.string.translate_military)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "natural",
                    transcription = "['nætʃrəl]",
                    translation = getString(R.string.translate_natural)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "necessary",
                    transcription = "['nesisəri]",
                    translation = getString(R.string.translate_necessary)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "parallel",
                    transcription = "['pærəlel]",
                    translation = getString(R.string.translate_parallel)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "political",
                    transcription = "[pə'litikəl]",
                    translation = getString(R.string.translate_political)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "private",
                    transcription = "['praivit]",
                    translation = getString(R.string.translate_private)
                ),

                Card(
                    type = CardsType.Adjectives,
                    word = "read",
                    transcription = "[ri:d]",
                    translation = getString(R.string.translate_read)
                )
            )
        }

        // filter keeps the written order, so pages 0 to 25 follow that type's entries as listed
        // above. For Nouns, page 0 is "ball" and page 25 is "pump".
        val filteredCards = defaultCardsList.filter { it.type == type }
        // The adapter must be in place before setCurrentItem below, because ViewPager2 applies and
        // clamps a requested index only once it has a non-empty adapter.
        binding.pager.adapter =
            CardsAdapter(cards = filteredCards)

        // Each branch sets both the title and the key, so the shown title and the saved position
        // always belong to the same deck.
        when (type) {
            CardsType.Verbs -> {
                binding.title.text = getString(R.string.verbs)
                lastItemKey = "lastItemVerbs"
            }

            CardsType.Nouns -> {
                binding.title.text = getString(R.string.nouns)
                lastItemKey = "lastItemNouns"
            }

            CardsType.Adjectives -> {
                binding.title.text = getString(R.string.adjectives)
                lastItemKey = "lastItemAdjectives"
            }
        }
        // Restores the saved index, or 0 when nothing is stored for this deck. ViewPager2 clamps
        // the value to the range 0 to itemCount-1, so with 26 cards a stored 26 opens page 25. The
        // page callback is registered only afterwards, so it is not attached during this call.
        binding.pager.setCurrentItem(
            mSharedPreferences.getInt(
                lastItemKey,
                0
            ), false
        )      // with no animation
        // currentPosition is read back from the pager instead of the stored int so that it holds
        // the clamped page. With a stored 26 and 26 cards, it becomes 25, not 26.
        currentPosition = binding.pager.currentItem

        // Every page selection goes through this callback. It uses currentPosition and
        // ignoreNextPageChange as state shared across calls and lastItemKey to choose where to
        // write.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // When the flag is not set, the direction is judged against the previous page.
                // Moving from 4 to 5 passes the first key, while 5 to 4, or selecting the same
                // page again, passes the second, because the test is a strict less-than. putClick
                // gets an empty trailing lambda.
                if (!ignoreNextPageChange) {
                    requireActivity().putClick(
                        if (currentPosition < position) "Translator2_InterCardsnext_1682061012608" else "Translator2_InterCardsprevious_1682061045440"
                    ) {}
                }
                // currentPosition is updated only after the comparison, so the next selection is
                // compared with this one. Clearing the flag here limits it to a single selection,
                // whether or not it was set.
                currentPosition = position
                // Worked values: selecting page 3 writes 4, so the next time the deck opens it
                // restores page 4. Selecting the last page, 25, writes 26, which the restore
                // clamps back to 25. apply updates the in-memory preferences at once and writes to
                // disk asynchronously.
                ignoreNextPageChange = false
                // Stores the index of the card after the selected one
                mSharedPreferences.edit()
                    .putInt(lastItemKey, position + 1)
                    .apply()
            }
        })

        showBannerOrNothing()


        // Each click listener is constructed with this fragment, so it holds a reference to the
        // fragment's members, including the public pager state fields.
        binding.backButton.setOnClickListener(ActionClickListener(2, this))

        binding.premiumButton.setOnClickListener(FragmentClickListener(1, this))


        // The practice listener gets filteredCards, the same list reference given to the adapter,
        // so it receives exactly the current deck's cards in pager order.
        binding.practiceButton.setOnClickListener(CardsPracticeListener(this, filteredCards))


        // The shuffle listener also receives this fragment and the current deck's list, plus a
        // numeric argument of 1.
        binding.shuffleButton.setOnClickListener(CardsShuffleListener(this, filteredCards, 1))
    }
}
