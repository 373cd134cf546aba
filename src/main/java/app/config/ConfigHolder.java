/*
 * Holds an Android Context; the list passed to the constructor is not stored, so items starts
 * null.
 */
package app.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConfigHolder {
    public final Context context;
    public List items;

    public ConfigHolder(Context context, ArrayList arrayList) {
        this.context = context;
    }
}
