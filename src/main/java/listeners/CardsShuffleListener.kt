package listeners

import android.view.View
import adapters.CardsAdapter
import app.cards.Card
import com.brinotix.utranslate.learning.content.study_by_cards.CardsFragment

/** Shuffle: the same cards in a new random order, from the first page (no ad for that move). */
class CardsShuffleListener(
    private val fragment: CardsFragment,
    private val cards: List<Card>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.ignoreNextPageChange = true
        fragment.binding.pager.adapter = CardsAdapter(cards.shuffled())
        fragment.binding.pager.setCurrentItem(0, false)
    }
}
