package repository

class CheckNameObservableCoroutine(
    private val viewModel: HistoryViewModel,
    private val name: String,
){
    suspend fun invokeSuspend(){
        // LiveData.value must be set on the main thread, so call this there.
        viewModel.statusLiveData.value = viewModel.checkName(name)
    }
}
