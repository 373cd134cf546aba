package app.database;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Reads and writes ConversationTranslateData rows. The translations list is kept as one JSON text
 * column, listTranslateData, written with Gson on insert and read back by
 * JsonListParser.parseList.
 */
public final class ConversationDaoImpl implements ConversationDao {
    public final JsonListParser converters = new JsonListParser();

    public final G2.o_2 database;

    public final ConversationInsertAdapter insertAdapter;
    public final DeleteByIdStatement deleteAdapter;

    public ConversationDaoImpl(G2.o_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ConversationInsertAdapter(roomDatabase);
        this.deleteAdapter = new DeleteByIdStatement(roomDatabase);
    }

    @Override // app.database.ConversationDao
    public final ArrayList getAll() {
        ConversationTranslateData conversationTranslateData;
        // Oldest first: rows come sorted by timeSave ascending. The query text has no
        // placeholders.
        G2.q_2 query = G2.q_2.c(0, "SELECT * FROM ConversationTranslateData ORDER BY timeSave ASC");
        G2.o_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = I2.b_2.b(roomDatabase, query, false);
        try {
            int idColumn = I2.a_2.b(cursor, "id");
            int nameColumn = I2.a_2.b(cursor, "name");
            int fromLangColumn = I2.a_2.b(cursor, "fromLang");
            int toLangColumn = I2.a_2.b(cursor, "toLang");
            int timeSaveColumn = I2.a_2.b(cursor, "timeSave");
            int listColumn = I2.a_2.b(cursor, "listTranslateData");
            int viewTypeIdColumn = I2.a_2.b(cursor, "viewTypeId");
            // The list is sized to the cursor's row count. It is returned empty when the table has
            // no rows.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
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
                arrayList.add(conversationTranslateData);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.d();
        }
    }

    @Override // app.database.ConversationDao
    public final void insert(ConversationTranslateData... entityArray) {
        G2.o_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ConversationInsertAdapter conversationInsertAdapter = this.insertAdapter;
            K2.f_2 statement = conversationInsertAdapter.a();
            try {
                for (ConversationTranslateData entity : entityArray) {
                    // e passes each of the seven parameter positions to the statement on every
                    // call, whether or not the field is null. No value carries over from the
                    // previous entity.
                    conversationInsertAdapter.e(statement, entity);
                    statement.w1();
                }
            } finally {
                // Runs even when binding or executing an entity throws.
                conversationInsertAdapter.d(statement);
            }
            roomDatabase.o();
        } finally {
            roomDatabase.j();
        }
    }

    @Override // app.database.ConversationDao
    public final ConversationTranslateData getByName(String name) {
        ConversationTranslateData conversationTranslateData;
        G2.q_2 query = G2.q_2.c(1, "SELECT * FROM ConversationTranslateData WHERE name =?");
        if (name == null) {
            query.J0(1);
        } else {
            query.F(1, name);
        }
        G2.o_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = I2.b_2.b(roomDatabase, query, false);
        try {
            int idColumn = I2.a_2.b(cursor, "id");
            int nameColumn = I2.a_2.b(cursor, "name");
            int fromLangColumn = I2.a_2.b(cursor, "fromLang");
            int toLangColumn = I2.a_2.b(cursor, "toLang");
            int timeSaveColumn = I2.a_2.b(cursor, "timeSave");
            int listColumn = I2.a_2.b(cursor, "listTranslateData");
            int viewTypeIdColumn = I2.a_2.b(cursor, "viewTypeId");
            // Only the first matching row is read. With no ORDER BY, which row that is when
            // several share a name is up to SQLite. Returns null when nothing matches.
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
            query.d();
        }
    }

    @Override // app.database.ConversationDao
    public final void deleteById(String id) {
        // The statement is bound before the o()/j() block starts. deleteAdapter.d(statement) runs
        // after that block on every path.
        G2.o_2 roomDatabase = this.database;
        roomDatabase.b();
        G2.w_2 deleteByIdStatement = this.deleteAdapter;
        K2.f_2 statement = deleteByIdStatement.a();
        if (id == null) {
            statement.J0(1);
        } else {
            statement.F(1, id);
        }
        try {
            roomDatabase.c();
            try {
                statement.O();
                roomDatabase.o();
            } finally {
                roomDatabase.j();
            }
        } finally {
            deleteByIdStatement.d(statement);
        }
    }

    @Override // app.database.ConversationDao
    public final ConversationTranslateData getById(String id) {
        ConversationTranslateData conversationTranslateData;
        G2.q_2 query = G2.q_2.c(1, "SELECT * FROM ConversationTranslateData WHERE id =?");
        query.F(1, id);
        G2.o_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = I2.b_2.b(roomDatabase, query, false);
        try {
            int idColumn = I2.a_2.b(cursor, "id");
            int nameColumn = I2.a_2.b(cursor, "name");
            int fromLangColumn = I2.a_2.b(cursor, "fromLang");
            int toLangColumn = I2.a_2.b(cursor, "toLang");
            int timeSaveColumn = I2.a_2.b(cursor, "timeSave");
            int listColumn = I2.a_2.b(cursor, "listTranslateData");
            int viewTypeIdColumn = I2.a_2.b(cursor, "viewTypeId");
            // Returns null when no row has this id.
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
            query.d();
        }
    }

    /**
     * This is an inner class so that e can reach the enclosing DAO's converters instance.
     */
    final class ConversationInsertAdapter extends G2.h_2 {
        ConversationInsertAdapter(G2.o_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // On a unique-key conflict, SQLite deletes the existing row and inserts this one. The
            // column order here must match positions 1 to 7 bound in e.
            return "INSERT OR REPLACE INTO `ConversationTranslateData` (`id`,`name`,`fromLang`,`toLang`,`timeSave`,`listTranslateData`,`viewTypeId`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        public final void e(K2.f_2 statement, Object entity) {
            ConversationTranslateData conversationTranslateData = (ConversationTranslateData) entity;
            String id = conversationTranslateData.id;
            if (id == null) {
                statement.J0(1);
            } else {
                statement.F(1, id);
            }
            String name = conversationTranslateData.name;
            if (name == null) {
                statement.J0(2);
            } else {
                statement.F(2, name);
            }
            String fromLang = conversationTranslateData.fromLang;
            if (fromLang == null) {
                statement.J0(3);
            } else {
                statement.F(3, fromLang);
            }
            String toLang = conversationTranslateData.toLang;
            if (toLang == null) {
                statement.J0(4);
            } else {
                statement.F(4, toLang);
            }
            // b0 takes the value first and the position second, the reverse of F and J0.
            statement.b0(conversationTranslateData.timeSave, 5);
            JsonListParser jsonListParser = ConversationDaoImpl.this.converters;
            ArrayList<TranslateData> listTranslateData = conversationTranslateData.translations;
            jsonListParser.getClass();
            Ja.m_2.f(listTranslateData, "listConversation");
            // The JSON is built with the ItemListToken type, and parseList on the read side must
            // accept that same format.
            String json = new Gson().toJson(listTranslateData, new ItemListToken().getType());
            Ja.m_2.e(json, "toJson(...)");
            statement.F(6, json);
            statement.b0(conversationTranslateData.viewTypeId, 7);
        }
    }

    public static final class DeleteByIdStatement extends G2.w_2 {
        public DeleteByIdStatement(G2.o_2 database) {
            super(database);
        }

        @Override
        public final String c() {
            // The single placeholder is bound in deleteById.
            return "DELETE FROM ConversationTranslateData WHERE id =?";
        }
    }
}
