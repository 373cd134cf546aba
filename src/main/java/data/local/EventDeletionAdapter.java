package data.local;

import persistence.InsertionAdapter;
import persistence.RoomDatabase;

import sqlite.SupportSqliteStatement;

/**
 * Deletes by id alone, so the other fields of the passed event are ignored.
 */
public final class EventDeletionAdapter extends InsertionAdapter {
   public EventDeletionAdapter(final RoomDatabase database) {
      super(database, 0);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `events_table` WHERE `id` = ?";
   }

   @Override
   public final void bind(final SupportSqliteStatement statement, final Object item) {
      statement.bindLong(((EventEntity) item).eventId, 1);
   }
}
