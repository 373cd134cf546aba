/*
 * Reads, inserts and deletes events_table rows through a RoomDatabase and maps them to and from
 * EventEntity. getAllEvents blocks on the calling thread and maps every row. insertEvent and
 * deleteEvent are suspending calls run by CoroutinesRoom.execute, and each wraps one adapter call
 * in its own transaction. Both adapters are created once in the constructor on the same database.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class EventDaoImpl implements EventDao {
   public final RoomDatabase database;
   public final EventInsertionAdapter insertionAdapter;
   public final EventDeletionAdapter deletionAdapter;

   public EventDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EventInsertionAdapter(database);
      this.deletionAdapter = new EventDeletionAdapter(database);
   }

   /**
    * Must not be called inside a suspending transaction, or assertNotSuspendingTransaction throws.
    * Column positions are resolved by name once, before the loop, and a missing column throws. An
    * empty table yields an empty list.
    */
   @Override
   public final ArrayList getAllEvents() {
      final String _sql = "SELECT * FROM events_table";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false);
      try {
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfEventMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
         final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
         final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
         // Sized to the row count so the list never grows while filling.
         final ArrayList _result = new ArrayList(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEventType;
            // A NULL column becomes a null String here. EventEntity's constructor rejects null for
            // all four text fields, so such a row makes the query throw.
            if (_cursor.isNull(_cursorIndexOfEventType)) {
               _tmpEventType = null;
            } else {
               _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            final String _tmpEventMessage;
            if (_cursor.isNull(_cursorIndexOfEventMessage)) {
               _tmpEventMessage = null;
            } else {
               _tmpEventMessage = _cursor.getString(_cursorIndexOfEventMessage);
            }
            final String _tmpCampaignId;
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
               _tmpCampaignId = null;
            } else {
               _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            }
            final String _tmpEventTime;
            if (_cursor.isNull(_cursorIndexOfEventTime)) {
               _tmpEventTime = null;
            } else {
               _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            }
            final EventEntity _item = new EventEntity(_tmpEventId,_tmpEventType,_tmpEventMessage,_tmpCampaignId,_tmpEventTime);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Both are released in finally, so they are freed even when mapping a row throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public final Object insertEvent(final EventEntity event, final Continuation<? super Unit> continuation) {
      // true runs the Callable on Room's transaction executor. The returned Object is the
      // coroutine result or a suspension marker.
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               insertionAdapter.insert(event);
               // Reached only if insert returns normally; otherwise endTransaction rolls the
               // insert back.
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public final Object deleteEvent(final EventEntity event, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            database.beginTransaction();
            try {
               // Matches on id alone, so an entity whose other fields differ from the stored row
               // still deletes it.
               deletionAdapter.handle(event);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, continuation);
   }
}
