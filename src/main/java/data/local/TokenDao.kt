/*
 * Stores a TokenEntity through a suspending insert; getToken reads one back without suspending,
 * possibly null.
 */
package data.local

interface TokenDao {
    suspend fun insertToken(token: TokenEntity)

    fun getToken(): TokenEntity?
}
