/*
 * Implements ConversationDao over Room by hand. Each query acquires a pooled RoomSQLiteQuery,
 * reads rows through a cursor into ConversationTranslateData, and closes the cursor and releases
 * the query in a finally block. Writes go through two reusable statements, the insertion adapter
 * and the delete statement, each acquired and released around its use. The translation list is
 * stored as a single JSON text column: the insertion adapter writes it with Gson, and the queries
 * read it back with JsonListParser.parseList. All five methods first assert they are not running
 * inside a suspending transaction.
 */
package app.database;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Reads use its static parseList. The insertion adapter only null-checks this field and then
     * calls Gson directly.
     */
    public final JsonListParser converters = new JsonListParser();

    /**
     * Both statement helpers are built on this same instance, so their work falls inside the
     * transactions begun here.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Each helper is built once per DAO and hands out its compiled statement again on every
     * acquire, so nothing is recompiled per insert or delete.
     */
    public final ConversationInsertAdapter insertAdapter;
    public final DeleteByIdStatement deleteAdapter;

    public ConversationDaoImpl(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ConversationInsertAdapter(roomDatabase);
        this.deleteAdapter = new DeleteByIdStatement(roomDatabase);
    }

    @Override // app.database.ConversationDao
    public final ArrayList getAll() {
        ConversationTranslateData conversationTranslateData;
        // There are no bind arguments, and rows come back oldest timeSave first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ConversationTranslateData ORDER BY timeSave ASC", 0);
        androidx.room.RoomDatabase roomDatabase = this.database;
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // false means the rows are not copied into memory first, so the cursor stays open until
        // the finally block below.
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // here rather than on each row.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int fromLangColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromLang");
            int toLangColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toLang");
            int timeSaveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeSave");
            int listColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "listTranslateData");
            int viewTypeIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "viewTypeId");
            // The capacity equals the row count. An empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL text column becomes a null string. The ConversationTranslateData
                // constructor rejects a null id, name, fromLang or toLang, so such a row makes the
                // whole call throw.
                String rowId = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String rowName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String rowFromLang = cursor.isNull(fromLangColumn) ? null : cursor.getString(fromLangColumn);
                String rowToLang = cursor.isNull(toLangColumn) ? null : cursor.getString(toLangColumn);
                long rowTimeSave = cursor.getLong(timeSaveColumn);
                String rowListJson = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                // Calling getClass only checks that the field is non-null, since parseList itself
                // is static.
                this.converters.getClass();
                // Turns the stored JSON text back into the row's list of TranslateData.
                ArrayList rowTranslations = JsonListParser.parseList(rowListJson);
                int rowViewTypeId = cursor.getInt(viewTypeIdColumn);
                conversationTranslateData = new ConversationTranslateData(rowId, rowName, rowFromLang, rowToLang, rowTimeSave, rowTranslations, rowViewTypeId);
                arrayList.add(conversationTranslateData);
            }
            return arrayList;
        } finally {
            // This runs on success and on any exception, so neither the cursor nor the pooled
            // query leaks. The query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    @Override // app.database.ConversationDao
    public final void insert(ConversationTranslateData... entityArray) {
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // All entities go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped, and endTransaction undoes every row already inserted in this call.
        roomDatabase.beginTransaction();
        try {
            ConversationInsertAdapter conversationInsertAdapter = this.insertAdapter;
            // The shared statement is taken once and reused for each entity in the array. An empty
            // array inserts nothing and still commits.
            androidx.sqlite.db.SupportSQLiteStatement statement = conversationInsertAdapter.acquire();
            try {
                for (ConversationTranslateData entity : entityArray) {
                    // bind passes each of the seven parameter positions to the statement on every
                    // call, whether or not the field is null. No value carries over from the
                    // previous entity.
                    conversationInsertAdapter.bind(statement, entity);
                    // The returned row id is not used.
                    statement.executeInsert();
                }
            } finally {
                // The statement is released before the transaction ends, so it is free for the
                // next caller even when an insert threw.
                conversationInsertAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran, and rolls back otherwise.
            roomDatabase.endTransaction();
        }
    }

    @Override // app.database.ConversationDao
    public final ConversationTranslateData getByName(String name) {
        ConversationTranslateData conversationTranslateData;
        // There is one bind argument. When several rows share the name, only the first row the
        // cursor returns is used.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ConversationTranslateData WHERE name =?", 1);
        // A null name binds SQL NULL, and "name = NULL" is never true in SQL, so the method then
        // returns null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int fromLangColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromLang");
            int toLangColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toLang");
            int timeSaveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeSave");
            int listColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "listTranslateData");
            int viewTypeIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "viewTypeId");
            // moveToFirst is false when nothing matched, which gives the null return below.
            if (cursor.moveToFirst()) {
                String rowId = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String rowName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String rowFromLang = cursor.isNull(fromLangColumn) ? null : cursor.getString(fromLangColumn);
                String rowToLang = cursor.isNull(toLangColumn) ? null : cursor.getString(toLangColumn);
                long rowTimeSave = cursor.getLong(timeSaveColumn);
                String rowListJson = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                this.converters.getClass();
                ArrayList rowTranslations = JsonListParser.parseList(rowListJson);
                int rowViewTypeId = cursor.getInt(viewTypeIdColumn);
                conversationTranslateData = new ConversationTranslateData(rowId, rowName, rowFromLang, rowToLang, rowTimeSave, rowTranslations, rowViewTypeId);
            } else {
                conversationTranslateData = null;
            }
            return conversationTranslateData;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.database.ConversationDao
    public final void deleteById(String id) {
        // The statement is bound before the setTransactionSuccessful()/endTransaction() block starts. deleteAdapter.release(statement) runs
        // after that block on every path.
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement deleteByIdStatement = this.deleteAdapter;
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        // As in getByName, a NULL id matches no row, so nothing is deleted.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // The count of deleted rows is ignored. An id with no matching row deletes nothing
                // and does not throw.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteByIdStatement.release(statement);
        }
    }

    @Override // app.database.ConversationDao
    public final ConversationTranslateData getById(String id) {
        ConversationTranslateData conversationTranslateData;
        // Looks the row up by id. Apart from the query and binding, the cursor handling is the
        // same as in getByName.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ConversationTranslateData WHERE id =?", 1);
        query.bindString(1, id);
        androidx.room.RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
        try {
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int fromLangColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromLang");
            int toLangColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "toLang");
            int timeSaveColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeSave");
            int listColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "listTranslateData");
            int viewTypeIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "viewTypeId");
            if (cursor.moveToFirst()) {
                String rowId = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String rowName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String rowFromLang = cursor.isNull(fromLangColumn) ? null : cursor.getString(fromLangColumn);
                String rowToLang = cursor.isNull(toLangColumn) ? null : cursor.getString(toLangColumn);
                long rowTimeSave = cursor.getLong(timeSaveColumn);
                String rowListJson = cursor.isNull(listColumn) ? null : cursor.getString(listColumn);
                this.converters.getClass();
                ArrayList rowTranslations = JsonListParser.parseList(rowListJson);
                int rowViewTypeId = cursor.getInt(viewTypeIdColumn);
                conversationTranslateData = new ConversationTranslateData(rowId, rowName, rowFromLang, rowToLang, rowTimeSave, rowTranslations, rowViewTypeId);
            } else {
                conversationTranslateData = null;
            }
            return conversationTranslateData;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * This is an inner class so that bind can reach the enclosing DAO's converters instance.
     */
    final class ConversationInsertAdapter extends androidx.room.EntityInsertionAdapter {
        /**
         * Ties the adapter to the same database the DAO uses.
         */
        ConversationInsertAdapter(androidx.room.RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // On a unique-key conflict, SQLite deletes the existing row and inserts this one. The
            // column order here must match positions 1 to 7 bound in bind.
            return "INSERT OR REPLACE INTO `ConversationTranslateData` (`id`,`name`,`fromLang`,`toLang`,`timeSave`,`listTranslateData`,`viewTypeId`) VALUES (?,?,?,?,?,?,?)";
        }

        /**
         * Fills positions 1 to 7 in the order of createQuery's column list. timeSave and
         * viewTypeId are bound as long values.
         */
        @Override
        public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
            ConversationTranslateData conversationTranslateData = (ConversationTranslateData) entity;
            String id = conversationTranslateData.id;
            if (id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, id);
            }
            String name = conversationTranslateData.name;
            if (name == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, name);
            }
            String fromLang = conversationTranslateData.fromLang;
            if (fromLang == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, fromLang);
            }
            String toLang = conversationTranslateData.toLang;
            if (toLang == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, toLang);
            }
            statement.bindLong(5, conversationTranslateData.timeSave);
            // The list goes straight to JSON through Gson, and the converter field is only
            // null-checked. An empty list writes an empty JSON array.
            JsonListParser jsonListParser = ConversationDaoImpl.this.converters;
            ArrayList<TranslateData> listTranslateData = conversationTranslateData.translations;
            jsonListParser.getClass();
            // A null list throws here, before column 6 is bound, so the transaction in insert
            // rolls back.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listTranslateData, "listConversation");
            // ItemListToken supplies the generic list type Gson uses to write each TranslateData
            // by its field names.
            String json = new Gson().toJson(listTranslateData, new ItemListToken().getType());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            statement.bindString(6, json);
            statement.bindLong(7, conversationTranslateData.viewTypeId);
        }
    }

    /**
     * A single reusable DELETE statement. Room hands out the compiled statement on acquire and
     * takes it back on release, so callers must pair the two calls as deleteById does.
     */
    public static final class DeleteByIdStatement extends androidx.room.SharedSQLiteStatement {
        public DeleteByIdStatement(androidx.room.RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM ConversationTranslateData WHERE id =?";
        }
    }
}
