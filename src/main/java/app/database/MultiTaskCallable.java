/*
 * Runs one of two unrelated jobs, chosen by the mode fixed at construction. Mode 0, built by
 * LangDaoImpl.observeFirstLang, maps the first row of a held Room statement to a
 * FirstSelectedLang. Any other mode returns a user agent string, read from shared preferences and
 * fetched from WebSettings when the stored value is empty.
 */
package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/*
 * Callable shared by several tasks: mode 0 reads the first_lang row,
 * the other modes serve the ads user agent lookups.
 */
public final class MultiTaskCallable implements Callable {
    /**
     * Read by both call and finalize; the two fields below must have the types this mode expects,
     * or the casts there throw ClassCastException.
     */
    public final int mode;
    public final Object source;
    public final Object payload;

    /**
     * The caller chooses the mode. Non-zero modes expect Contexts in both
     * fields.
     */
    public MultiTaskCallable(Object payload, Context context, int i) {
        this.mode = i;
        this.payload = payload;
        this.source = context;
    }


    /**
     * The mode is pinned to 0, so the statement is released by finalize rather than after each
     * call, which lets the Flow reuse it.
     */
    public MultiTaskCallable(LangDaoImpl langDaoImpl, androidx.room.RoomSQLiteQuery roomStatement) {
        this.mode = 0;
        this.source = langDaoImpl;
        this.payload = roomStatement;
    }


    @Override
    public void finalize() throws Throwable {
        // Only mode 0 holds a statement, so only that mode calls release() on finalize.
        switch (this.mode) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.payload).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                // The cursor comes from the DAO's database, and only the cursor is closed in the
                // finally below.
                Cursor query = androidx.room.util.DBUtil.query(((LangDaoImpl) this.source).__db, (androidx.room.RoomSQLiteQuery) this.payload, false);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "langCode");
                    FirstSelectedLang firstSelectedLang = null;
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String str = null;
                        if (!query.isNull(columnIndexOrThrow2)) {
                            str = query.getString(columnIndexOrThrow2);
                        }
                        firstSelectedLang = new FirstSelectedLang(i, str);
                    }
                    return firstSelectedLang;
                } finally {
                    query.close();
                }
            default:
                boolean fromLocalCache = false;
                Context context = (Context) this.payload;
                Context context2 = (Context) this.source;
                SharedPreferences sharedPreferences;
                // A non-null payload Context supplies the preferences; only when payload is null
                // does source supply them, and only then is the fetched agent saved.
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                    fromLocalCache = true;
                }
                // A missing key reads as the default "", so an absent value and an empty one both
                // trigger the fetch below.
                String string = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(string)) {
                    // For example, with payload null and nothing stored, the agent is fetched from
                    // source and saved, so the next call reads it from preferences; with payload
                    // set, it is fetched again on each call.
                    string = WebSettings.getDefaultUserAgent(context2);
                    if (fromLocalCache) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                    }
                }
                return string;
        }
    }
}
