// Stand-in for the on-device translation library's start-up call: it only records the
// application context for the other translation stand-ins.
package translation

import android.content.Context

object TranslationSetup {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
