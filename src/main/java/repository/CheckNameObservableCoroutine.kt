package repository

class CheckNameObservableCoroutine(
    private val viewModel: HistoryViewModel,
    private val name: String,
){
    suspend fun invokeSuspend(){
        // postValue, so this may run on any dispatcher.
        viewModel.statusLiveData.postValue(viewModel.checkName(name))
    }
}
