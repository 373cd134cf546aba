/*
 * Saves the conversation under the name the user submits. The submit handler copies the adapter's
 * TranslateData items and starts the task on the fragment's lifecycle scope. The task reads both
 * language codes from the repository and passes everything to AddItemCoroutine on a new IO scope.
 * The success toast appears right after that launch, without waiting for the save to finish.
 */
package conversation

import androidx.lifecycle.lifecycleScope
import app.database.TranslateData
import app.dialog.SoftInputDialog
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.conversation.ConversationFragment
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.AddItemCoroutine
import repository.HistoryViewModel

class DialogCallback(val fragment: ConversationFragment) : SoftInputDialog.SubmitListener {

    override fun onSubmit(nameDialog: String) {
        val list = fragment.adapter?.items?.filterIsInstance<TranslateData>()
        fragment.lifecycleScope.launch {
            SaveConversationTask(fragment, list, nameDialog)()
        }
    }

    private class SaveConversationTask(
        private val fragment: ConversationFragment,
        private val conversation: List<TranslateData>?,
        private val nameConversation: String
    ) {

        suspend operator fun invoke() {
            val viewModel: HistoryViewModel = fragment.speechViewModel
            val translateList = conversation!!
            val fromLang = fragment.repository.getFirstLangCode()
            val name = nameConversation
            val toLang = fragment.repository.getSecondLangCode()
            // The save runs in its own scope, not the fragment's, so leaving the screen does not
            // cancel it.
            CoroutineScope(Dispatchers.IO + Job()).launch {
                AddItemCoroutine(viewModel, translateList, name, fromLang, toLang)()
            }
            Toast.makeText(fragment.requireContext(), R.string.successful, Toast.LENGTH_LONG).show()
        }
    }
}
