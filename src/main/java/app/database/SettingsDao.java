package app.database;

public interface SettingsDao {
    Object insertSettings(Settings2 setting, za.d_2<? super va.s_2> $completion);

    fc.y_2 observe();

    /**
     * One-off read. The implementation yields null when the table is empty.
     */
    Object getSettings(za.d_2<? super Settings2> $completion);

    G2.u_2 createPagingSource();
}
