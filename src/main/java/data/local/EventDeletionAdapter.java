/*
 * Deletes the events_table row whose id matches an entity: createQuery supplies the statement and
 * bind fills its single placeholder with eventId widened to long.
 */
package data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   public EventDeletionAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `events_table` WHERE `id` = ?";
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      statement.bindLong(1, ((EventEntity) item).eventId);
   }
}
