/*
 * Turns a JSON array string into a list of TranslateData with Gson.
 */
package app.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonListParser {
    companion object {
        @JvmStatic
        fun parseList(json: String?): ArrayList<TranslateData>? {
            // The anonymous TypeToken keeps the generic element type at runtime; null input
            // returns null without parsing.
            return if (json == null) null else Gson().fromJson(json, object : TypeToken<ArrayList<TranslateData?>?>() {}.type) as ArrayList<TranslateData>?
        }
    }
}
