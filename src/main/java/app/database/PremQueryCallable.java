package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Reads the first prem row on each call, or null when the table is empty. call() can run many
 * times on the same statement.
 */
public final class PremQueryCallable implements Callable {
    public final PremDaoImpl dao;
    public final G2.q_2 statement;

    public PremQueryCallable(PremDaoImpl dao, G2.q_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Prem result = null;
        G2.o_2 database = this.dao.database;
        G2.q_2 query = this.statement;

        Cursor cursor = I2.b_2.b(database, query, false);

        try {
            int cursorIndexOfId = I2.a_2.b(cursor, "id");
            int cursorIndexOfPrIdNeeded = I2.a_2.b(cursor, "prIdNeeded");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursorIndexOfId);
                boolean prIdNeeded = cursor.getInt(cursorIndexOfPrIdNeeded) != 0;
                result = new Prem(id, prIdNeeded);
            }
            return result;
        } finally {
            // Only the cursor is closed here, because the statement has to outlive each call.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.d();
    }
}
