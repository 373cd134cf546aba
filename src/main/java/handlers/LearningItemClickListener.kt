/*
 * Click handler for one learning home row. It reads the item's id at click time and either starts
 * a separate activity or navigates within the host fragment's navigation graph.
 */
package handlers

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brinotix.utranslate.R
import com.brinotix.utranslate.learning.ActivityDorbeNo
import com.brinotix.utranslate.learning.content.home.LearningHomeFragment
import com.brinotix.utranslate.models.LearningItem

/** A learning home row: 0 opens the phrase book, 1 the level-of-English test, 2 the word cards. */
class LearningItemClickListener(private val item: LearningItem, private val fragment: LearningHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other id does nothing. Ids 1 and 2 need a NavController for the fragment, or
        // findNavController throws.
        when (item.id) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), ActivityDorbeNo::class.java))
            1 -> fragment.findNavController().navigate(R.id.levelPreviewFragment)
            2 -> fragment.findNavController().navigate(R.id.byCardPreviewFragment)
        }
    }
}
