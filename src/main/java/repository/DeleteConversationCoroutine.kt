package repository

import app.database.ConversationTranslateData

class DeleteConversationCoroutine(
    private val viewModel: HistoryViewModel,
    private val item: ConversationTranslateData,
) {
    suspend fun invokeSuspend(){
        viewModel.historyDao.deleteById(item.id)
        // The reloaded list reaches the page through historyLiveData.
        GetConversationListCoroutine(viewModel).invokeSuspend()
    }
}
