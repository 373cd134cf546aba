package repository

import app.database.ConversationTranslateData

class GetConversationListCoroutine(
    private val viewModel: HistoryViewModel,
){
    suspend fun invokeSuspend(){
        // postValue, because the callers run this on the IO dispatcher.
        viewModel.historyLiveData.postValue(viewModel.insertHistoryAds(
            ArrayList(
                viewModel.historyDao.all.filterIsInstance<ConversationTranslateData>(),
            ),
        ))
    }
}
