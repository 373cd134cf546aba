package app.database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods return Object because they are Kotlin suspend functions seen from Java. The get methods
 * resolve to null when their table is empty.
 */
public interface LangDao {
    Object getFirstLang(Continuation<? super FirstSelectedLang> continuation);

    Object getSecondLang(Continuation<? super SecondSelectedLang> continuation);

    Object insertFirstLang(FirstSelectedLang firstSelectedLang, Continuation<? super Unit> continuation);

    Object insertFirstLangCache(FirstLangCacheData firstLangCacheData, Continuation<? super Unit> continuation);

    Object insertSecondLang(SecondSelectedLang secondSelectedLang, Continuation<? super Unit> continuation);

    Object insertSecondLangCache(SecondLangCacheData secondLangCacheData, Continuation<? super Unit> continuation);

    Flow observeFirstLang();

    /**
     * Emits at most the three newest cache rows, ordered by saveDate.
     */
    Flow observeFirstLangCache();

    Flow observeSecondLang();

    Flow observeSecondLangCache();
}
