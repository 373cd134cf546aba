/*
 * Shows a list of Card objects one per position: onCreateViewHolder inflates item_card, CardHolder
 * looks up its three text views once, and onBindViewHolder fills them from the card at that
 * position. At bind time the hideTranslations flag decides whether the translation starts hidden,
 * and a tap on a bound card reveals it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cards.Card
import com.brinotix.utranslate.R

/** The word cards of one kind, one page each; the translation is hidden while practising. */
class CardsAdapter(val cards: List<Card>) : RecyclerView.Adapter<CardsAdapter.CardHolder>() {
    /**
     * Read only in onBindViewHolder, so a change applies to cards bound after it, not to those
     * already on screen.
     */
    var hideTranslations = false

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val word: TextView = view.requireViewById(R.id.card_word)
        val transcription: TextView = view.requireViewById(R.id.card_transcription)
        val translation: TextView = view.requireViewById(R.id.card_translation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false))

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val card = cards[position]
        holder.word.text = card.word
        holder.transcription.text = card.transcription
        holder.translation.text = card.translation
        // INVISIBLE rather than GONE keeps the translation's space, so the card keeps its size
        // when the translation is hidden.
        holder.translation.visibility = if (hideTranslations) View.INVISIBLE else View.VISIBLE
        // A tap on a card shows its translation while practising.
        holder.itemView.setOnClickListener { holder.translation.visibility = View.VISIBLE }
    }
}
