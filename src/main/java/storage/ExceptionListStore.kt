/*
 * Reads a list of strings stored as JSON text under one key of a private SharedPreferences file,
 * opening the preferences and an editor lazily on first access.
 */
package storage

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ExceptionListStore(val appContext: Context) {
    val preferencesLazy: Lazy<SharedPreferences> = lazy {
        appContext.getSharedPreferences("SUPREMO_SHARED_PREFERENCES$DATASTORE_NAME", Context.MODE_PRIVATE)
    }
    val preferences: SharedPreferences by preferencesLazy
    /**
     * The editor is created once from the lazily opened preferences and is then reused on every
     * access.
     */
    val editorLazy: Lazy<SharedPreferences.Editor> = lazy { preferences.edit() }
    val editor: SharedPreferences.Editor by editorLazy

    fun getExceptionList(): ArrayList<String> {
        val preferences = preferences
        val listExceptionPrefs = preferences.getString(KEY_LIST_EXCEPTION, "") ?: ""
        // A missing or empty stored value gives a one-element list holding an empty string, not an
        // empty list.
        return if (listExceptionPrefs.isEmpty()) arrayListOf("") else Gson()
            .fromJson<ArrayList<String>>(listExceptionPrefs, object : TypeToken<ArrayList<String>>() {}.type)
    }

    companion object {
        private const val DATASTORE_NAME = "default_storage"
        private const val KEY_LIST_EXCEPTION = "SUPREMO_SHARED_PREFERENCESLIST_EXCEPTION"
    }
}
