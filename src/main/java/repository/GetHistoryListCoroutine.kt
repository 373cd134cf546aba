package repository

class GetHistoryListCoroutine(
    private val viewModel: HistoryViewModel,
){
    suspend fun invokeSuspend(){
        // postValue, because the callers run this on the IO dispatcher.
        viewModel.translateLiveData.postValue(viewModel.insertTranslateAds(
            ArrayList(
                viewModel.translateDao.getAll(),
            ),
        ))
    }
}
