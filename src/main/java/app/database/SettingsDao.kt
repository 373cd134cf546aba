/*
 * Writes Settings2 and reads it once, as a flow or as LiveData, each nullable.
 */
package app.database

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface SettingsDao {
    suspend fun insertSettings(setting: Settings2)

    fun observe(): Flow<Settings2?>

    suspend fun getSettings(): Settings2?

    fun createPagingSource(): LiveData<Settings2?>
}
