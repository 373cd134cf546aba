package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Reads the single second_lang row. The result is null when the table is empty, and langCode stays
 * null when its column is NULL.
 */
public final class SecondLangQuery implements Callable {
    public final LangDaoImpl dao;
    public final G2.q_2 statement;

    public SecondLangQuery(LangDaoImpl dao, G2.q_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LangDaoImpl langDaoImpl = this.dao;
        Cursor query = I2.b_2.b(langDaoImpl.__db, statement, false);
        try {
            int columnIndexOrThrow = I2.a_2.b(query, "id");
            int columnIndexOrThrow2 = I2.a_2.b(query, "langCode");
            SecondSelectedLang secondSelectedLang = null;
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndexOrThrow);
                String str = null;
                if (!query.isNull(columnIndexOrThrow2)) {
                    str = query.getString(columnIndexOrThrow2);
                }
                secondSelectedLang = new SecondSelectedLang(i, str);
            }
            return secondSelectedLang;
        } finally {
            // Only the cursor closes per call. statement.d() is left to finalize because the same
            // statement serves every call.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        statement.d();
    }
}
