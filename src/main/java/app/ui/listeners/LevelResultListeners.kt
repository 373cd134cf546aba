package app.ui.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brinotix.utranslate.R
import com.brinotix.utranslate.learning.content.level_of_english.LevelResultFragment

/** The result's restart: the test again from its first question (kind 0, the only one). */
class RestartClickListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: LevelResultFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        navController.popBackStack(R.id.levelQuestionsFragment, true)
        navController.navigate(R.id.levelQuestionsFragment)
    }
}

/** The result's back arrow (kind 0, the only one). */
class ResultBackClickListener(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: LevelResultFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
