/*
 * Holds the DAOs and LiveData that the repository coroutine classes read and post to. It also
 * validates names and inserts ad placeholders into lists before they are posted; checkName
 * suspends for a DAO lookup, while both insert methods only transform lists.
 */
package repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.ConversationTranslateData
import app.database.HistoryDb
import app.database.HistoryViewType
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.App
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

class HistoryViewModel(database: AppDatabase) : ViewModel() {
    /**
     * historyDao comes from translationDao() and translateDao from historyDao(); checkName and
     * AddItemCoroutine use the first, while the delete and list-loading coroutines use the second.
     */
    val historyDao = database.translationDao()
    val translateDao = database.historyDao()
    val historyLiveData = MutableLiveData<ArrayList<ConversationTranslateData>>()
    val translateLiveData = MutableLiveData<ArrayList<HistoryDb>>()
    val statusLiveData = MutableLiveData<ResultStatus>()

    suspend fun checkName(name: String): ResultStatus {
        // Whitespace and special characters do not count towards the minimum length
        val strippedName = name.replace(" ", "").replace("\n", "")
        var pattern: Pattern = Pattern.compile("[~!@#$%^&*+-]")
        val matcher: Matcher = pattern.matcher(strippedName)
        val cleanName = matcher.replaceAll("")
        // For example, "ab c!d" becomes "abc!d" and then "abcd", which has length 4 and gives
        // NAME_SHORT; tabs are not removed.
        if (cleanName.length < 5) {
            return ResultStatus.NAME_SHORT
        } else {
                // The lookup uses the original name rather than the stripped one, so names that
                // differ only in spaces or symbols count as distinct.
                if (historyDao.getByName(name) != null) {
                    return ResultStatus.NAME_EXIST
                }
            return ResultStatus.SUCCESSFULLY
        }
    }

    /**
     * When App.showAds is true the list is returned unchanged; otherwise one empty NATIVE_AD_BIG
     * row goes after the first element, so [a,b,c] becomes [a,ad,b,c] and an empty list stays
     * empty.
     */
    fun insertHistoryAds(list: ArrayList<ConversationTranslateData>): ArrayList<ConversationTranslateData> {
        if (App.showAds) {
            return list
        }

        val items = ArrayList<ConversationTranslateData>()
        list.forEachIndexed { index, element ->
            items.add(element)
            if (index == 0) {
                items.add(
                    ConversationTranslateData(
                        "",
                        "",
                        "",
                        "",
                        0,
                        ArrayList(),
                        HistoryViewType.NATIVE_AD_BIG.value
                    )
                )
            }
        }
        return items
    }


    /**
     * Uses the same placement rule as insertHistoryAds, with a HistoryDb placeholder that has id 0
     * and the current Date.
     */
    fun insertTranslateAds(list: ArrayList<HistoryDb>): ArrayList<HistoryDb> {
        if (App.showAds) {
            return list
        }

        val items = ArrayList<HistoryDb>()
        list.forEachIndexed { index, element ->
            items.add(element)
            if (index == 0) {
                items.add(
                    HistoryDb(
                        0, "", "", "", "",
                        Date(), HistoryViewType.NATIVE_AD_BIG.value
                    )
                )
            }
        }
        return items
    }
}
