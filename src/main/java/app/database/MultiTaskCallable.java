package app.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.R7_2;

import java.util.concurrent.Callable;

import w6.U_2;

/*
 * Callable shared by several tasks: mode 0 reads the first_lang row,
 * the other modes serve the ads user agent lookups.
 */
public final class MultiTaskCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object payload;

    /**
     * The caller chooses the mode. Mode 1 expects an R7_2 payload, and other non-zero modes expect
     * Contexts in both fields.
     */
    public MultiTaskCallable(Object payload, Context context, int i) {
        this.mode = i;
        this.payload = payload;
        this.source = context;
    }


    /**
     * Fixes mode 0: source is the DAO, and payload is the statement mapped on each call.
     */
    public MultiTaskCallable(LangDaoImpl langDaoImpl, G2.q_2 roomStatement) {
        this.mode = 0;
        this.source = langDaoImpl;
        this.payload = roomStatement;
    }


    @Override
    public void finalize() throws Throwable {
        // Only mode 0 holds a statement, so only that mode calls d() on finalize.
        switch (this.mode) {
            case 0:
                ((G2.q_2) this.payload).d();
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
                Cursor query = I2.b_2.b(((LangDaoImpl) this.source).__db, (G2.q_2) this.payload, false);
                try {
                    int columnIndexOrThrow = I2.a_2.b(query, "id");
                    int columnIndexOrThrow2 = I2.a_2.b(query, "langCode");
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
                    // The cursor is closed on every path. The statement is reused across calls and
                    // left to finalize.
                    query.close();
                }
            case 1:
                return ((R7_2) this.payload).b.c((Context) this.source);
            default:
                boolean fromLocalCache = false;
                // payload is the preferred Context; when it is null, the source Context's
                // preferences are read instead.
                Context context = (Context) this.payload;
                Context context2 = (Context) this.source;
                SharedPreferences sharedPreferences;
                if (context != null) {
                    U_2.k("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    U_2.k("Attempting to read user agent from local cache.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                    fromLocalCache = true;
                }
                // A missing or empty stored value falls back to the WebView default user agent.
                String string = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(string)) {
                    U_2.k("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(context2);
                    // The fallback is written back only when it was read through the source
                    // preferences, so the next read there finds it stored.
                    if (fromLocalCache) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        U_2.k("Persisting user agent.");
                    }
                }
                return string;
        }
    }
}
