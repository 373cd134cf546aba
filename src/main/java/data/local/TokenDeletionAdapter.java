/*
 * Deletes the tokens_table row whose id matches a TokenEntity, binding tokenId, widened to long,
 * to the statement's one placeholder.
 */
package data.local;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TokenDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   public TokenDeletionAdapter(final RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `tokens_table` WHERE `id` = ?";
   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object item) {
      statement.bindLong(1, ((TokenEntity) item).tokenId);
   }
}
