package holder

import android.content.Context

/**
 * The Application context, set by App.onCreate.
 */
object ContextHolder {
    lateinit var context: Context
}
