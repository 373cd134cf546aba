/*
 * Suspending access to HistoryDb rows: read them all, insert one, or delete one.
 */
package app.database

interface HistoryDao {
    suspend fun getAll(): List<HistoryDb>

    suspend fun insert(historyDB: HistoryDb)

    suspend fun delete(historyDB: HistoryDb)
}
