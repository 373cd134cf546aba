/*
 * Holds the Application, typed as a plain Context, in one final field.
 */
package app.translate;

import android.app.Application;
import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Application application) {
        this.context = application;
    }
}
