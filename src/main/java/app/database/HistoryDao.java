package app.database;

import java.util.List;

public interface HistoryDao {

    /**
     * Every method here takes a continuation as its last parameter and returns Object.
     */
    Object getAll(za.d_2<? super List<HistoryDb>> continuation);

    Object insert(HistoryDb historyDB, za.d_2<? super va.s_2> continuation);

    Object delete(HistoryDb historyDB, za.d_2<? super va.s_2> continuation);


}
