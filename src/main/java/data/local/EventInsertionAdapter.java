/*
 * Inserts or replaces one events_table row per EventEntity: createQuery supplies the statement,
 * and bind fills its five placeholders in column order.
 */
package data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventInsertionAdapter extends EntityInsertionAdapter {
   public EventInsertionAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif turns an id of 0 into NULL instead of storing 0. Because of OR REPLACE, an id that
      // already exists overwrites that row.
      return "INSERT OR REPLACE INTO `events_table` (`id`,`type`,`message`,`campaignId`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      final EventEntity entity = (EventEntity) item;
      statement.bindLong(1, entity.eventId);
      // Binds SQL NULL for a null field. EventEntity's constructor keeps these fields non-null, so
      // for entities it built the string branch always runs.
      if (entity.eventType == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.eventType);
      }
      if (entity.eventMessage == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.eventMessage);
      }
      if (entity.campaignId == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.campaignId);
      }
      if (entity.eventTime == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.eventTime);
      }
   }
}
