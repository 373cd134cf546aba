package app.database;

public interface PremDao {
    Object insertPrem(Prem premDb, za.d_2<? super va.s_2> $completion);

    /**
     * PremDaoImpl builds this from SELECT * FROM prem and names the prem table with it.
     */
    fc.y_2 observe();
}
