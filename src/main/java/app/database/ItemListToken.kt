/*
 * Captures the generic type ArrayList<TranslateData> so Gson can deserialize it.
 */
package app.database

import com.google.gson.reflect.TypeToken

class ItemListToken : TypeToken<ArrayList<TranslateData>>()
