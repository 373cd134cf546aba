package data.local

/**
 * Insert and delete are suspend functions; getAllEvents returns directly.
 */
interface EventDao {
    fun getAllEvents(): ArrayList<EventEntity>

    suspend fun insertEvent(event: EventEntity)

    suspend fun deleteEvent(event: EventEntity)
}
