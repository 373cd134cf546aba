package app.cards

import android.view.View
import com.brinotix.utranslate.learning.content.study_by_cards.CardsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The kinds of word cards; passed to the cards screen under "type". */
enum class CardsType { Verbs, Nouns, Adjectives }

/** One word card: the English word, its transcription and its translation. */
data class Card(val type: CardsType, val word: String, val transcription: String, val translation: String)

/** Practice: hides the translations on the cards, or shows them again. */
class CardsPracticeListener(private val fragment: CardsFragment, private val cards: List<Card>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val adapter = fragment.binding.pager.adapter as? adapters.CardsAdapter ?: return
        adapter.hideTranslations = !adapter.hideTranslations
        adapter.notifyItemRangeChanged(0, cards.size)
    }
}

/** The cards screen's premium button: the learning paywall. */
class CardsCoroutine(
    private val fragment: CardsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.openPremium()
}
