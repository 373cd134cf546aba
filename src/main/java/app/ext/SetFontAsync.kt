/*
 * Loads a font resource in the calling context and applies it as the typeface on the main thread;
 * a null font or missing resource keeps the current typeface.
 */
package app.ext

import android.content.res.Resources
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextView.setFontAsync(@FontRes fontRes: Int) {


    try {
        ResourcesCompat.getFont(context, fontRes)?.let {
	        withContext(Dispatchers.Main) {

		        this@setFontAsync.typeface = it

	        }

        }
    } catch (e: Resources.NotFoundException) {
        // Missing font resource: keep the current typeface
    }
}
