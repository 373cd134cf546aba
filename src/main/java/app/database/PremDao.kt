/*
 * Writes the premium record and observes it as a flow that may emit null.
 */
package app.database

import kotlinx.coroutines.flow.Flow

interface PremDao {
    suspend fun insertPrem(premDb: Prem)

    fun observe(): Flow<Prem?>
}
