/*
 * Wraps the given Context to copy text to the clipboard with a short toast and to share plain
 * text; copyText is just another name for copyToClipboard.
 */
package app.translate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Text actions of the screens: copy to the clipboard and share through the system SEND chooser.
 */
class PreferencesRepository(@JvmField val context: Context) {

    fun copyToClipboard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }

    fun copyText(text: String) = copyToClipboard(text)

    fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an activity,
        // such as the application context.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
