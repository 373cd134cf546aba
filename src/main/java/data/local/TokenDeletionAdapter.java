package data.local;

import persistence.InsertionAdapter;
import persistence.RoomDatabase;

import sqlite.SupportSqliteStatement;

/**
 * Deletes a token by id alone; config and time are ignored.
 */
public final class TokenDeletionAdapter extends InsertionAdapter {
   public TokenDeletionAdapter(final RoomDatabase database) {
      super(database, 0);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `tokens_table` WHERE `id` = ?";
   }

   @Override
   public final void bind(final SupportSqliteStatement statement, final Object item) {
      statement.bindLong(((TokenEntity) item).tokenId, 1);
   }
}
