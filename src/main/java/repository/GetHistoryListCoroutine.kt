package repository

class GetHistoryListCoroutine(
    private val viewModel: HistoryViewModel,
){
    suspend fun invokeSuspend(){
        // Must run on the main thread because LiveData.value is set here.
        viewModel.translateLiveData.value = viewModel.insertTranslateAds(
            ArrayList(
                viewModel.translateDao.getAll(),
            ),
        )
    }
}
