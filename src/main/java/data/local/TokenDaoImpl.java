/*
 * Writes and reads tokens_table rows, storing each UserConfig as Gson JSON text. insertToken runs
 * the insert adapter in a transaction through CoroutinesRoom.execute. getToken blocks on the
 * calling thread and returns the row with the greatest time, or null when the table is empty. The
 * insert adapter is an anonymous subclass built in the constructor that binds id, JSON and time.
 */
package data.local;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import gsontypes.UserConfigReadType;
import gsontypes.UserConfigWriteType;

import androidx.room.CoroutinesRoom;

import conversion.UserConfigConverter;

import com.tordazo.messaging.data.model.UserConfig;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class TokenDaoImpl implements TokenDao {
   public final RoomDatabase database;
   public final UserConfigConverter converters;
   public final EntityInsertionAdapter insertionAdapter;

   public TokenDaoImpl(final RoomDatabase database) {
      this.database = database;
      // converters is only null-checked through getClass; the JSON conversion itself runs inline
      // with Gson in bind and getToken.
      this.converters = new UserConfigConverter();
      this.insertionAdapter = new EntityInsertionAdapter(database) {
         @Override
         public final String createQuery() {
            // nullif stores an id of 0 as NULL; with OR REPLACE an existing id is overwritten.
            return "INSERT OR REPLACE INTO `tokens_table` (`id`,`userConfig`,`time`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public final void bind(final SupportSQLiteStatement statement, final Object item) {
            final TokenEntity entity = (TokenEntity) item;
            statement.bindLong(1, entity.tokenId);
            converters.getClass();
            UserConfig value = entity.userConfig;

            // A null userConfig throws here. TokenEntity's constructor already rejects null, so
            // entities it built pass.
            Intrinsics.checkNotNullParameter(value, "value");
            Gson gson;
            UserConfigWriteType type;
            String json;

            gson = new Gson();

            type = new UserConfigWriteType();

            // A new Gson is made on every bind; type.getType() tells it which type to write value
            // as.
            json = gson.toJson(value, type.getType());

            Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value, type)");

            statement.bindString(2, json);

            statement.bindLong(3, entity.tokenTime);
         }
      };
      new TokenDeletionAdapter(database);
   }

   @Override
   public final TokenEntity getToken() {
      // At most one row, the one with the largest time.
      final String _sql = "SELECT * FROM tokens_table ORDER BY time DESC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfUserConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfig");
         final int _cursorIndexOfTokenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         final TokenEntity _result;
         // moveToFirst is false on an empty result, which makes the method return null.
         if (_cursor.moveToFirst()) {
            final int _tmpTokenId;
            _tmpTokenId = _cursor.getInt(_cursorIndexOfId);
            final UserConfig _tmpUserConfig;
            final String _tmp;
            // A NULL userConfig column reaches checkNotNullParameter as null and throws, so such a
            // row cannot be read.
            if (_cursor.isNull(_cursorIndexOfUserConfig)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfUserConfig);
            }
            converters.getClass();

            Gson gson;
            UserConfigReadType type;
            Object parsed;

            Intrinsics.checkNotNullParameter(_tmp, "value");

            gson = new Gson();

            type = new UserConfigReadType();

            // A JSON null literal parses to null, which checkNotNullExpressionValue then rejects.
            parsed = gson.fromJson(_tmp, type.getType());

            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(value, type)");

            _tmpUserConfig = (UserConfig)parsed;

            final long _tmpTokenTime;
            _tmpTokenTime = _cursor.getLong(_cursorIndexOfTokenTime);
            _result = new TokenEntity(_tmpTokenId,_tmpUserConfig,_tmpTokenTime);
         } else {
            _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final Object insertToken(final TokenEntity token, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               insertionAdapter.insert(token);
               // Skipped if insert throws, so endTransaction rolls the insert back.
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }
}
