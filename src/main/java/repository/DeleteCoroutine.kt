/*
 * Deletes one HistoryDb row through translateDao, then re-reads all rows and posts them to
 * translateLiveData after passing them through insertTranslateAds.
 */
package repository

import app.database.HistoryDb

class DeleteCoroutine(
    private val viewModel: HistoryViewModel,
    private val item: HistoryDb,
) {
    suspend fun invokeSuspend(){
        viewModel.translateDao.delete(item)
        viewModel.translateLiveData.postValue(viewModel.insertTranslateAds(
            ArrayList(
                viewModel.translateDao.getAll(),
            ),
        ))
    }
}
