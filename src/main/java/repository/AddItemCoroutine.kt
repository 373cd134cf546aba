/*
 * Saves a conversation to history by checking the name with HistoryViewModel.checkName, requiring
 * a non-empty translation list, and then inserting a new ConversationTranslateData through
 * viewModel.historyDao.
 */
package repository

import app.database.ConversationTranslateData
import app.database.HistoryViewType
import app.database.TranslateData
import java.util.UUID

class AddItemCoroutine(
    private val viewModel: HistoryViewModel,
    private val translateList: List<TranslateData>,
    private val name: String,
    private val sourceLang: String,
    private val targetLang: String,
){
    suspend operator fun invoke(){
        val resultStatus = when {
            translateList.size < 1 -> ResultStatus.DIALOG_IS_EMPTY
            else -> ResultStatus.SUCCESSFULLY
        }
        // Both checks must pass. If the list is empty or the name is rejected, nothing is
        // inserted, and the status is not posted anywhere.
        if (viewModel.checkName(name) == ResultStatus.SUCCESSFULLY && resultStatus == ResultStatus.SUCCESSFULLY) {
            // Each record gets a random UUID id and the current epoch-millisecond time, and it
            // stores a copy of the caller's list.
            val language = ConversationTranslateData(
                UUID.randomUUID().toString(),
                name,
                sourceLang,
                targetLang,
                System.currentTimeMillis(),
                ArrayList(translateList),
                HistoryViewType.HISTORY_CONVERSATION.value
            )
            viewModel.historyDao.insert(language)
        }
    }
}
