package app.database;

public final class FastTranslationUsageInserter extends G2.h_2 {
    @Override
    public final String c() {
        // Unlike camera_usage, id 0 is stored as 0, and an existing row with the same id is
        // overwritten.
        return "INSERT OR REPLACE INTO `fast_translation_usage` (`id`,`launchCount`) VALUES (?,?)";
    }

    public FastTranslationUsageInserter(G2.o_2 database) {
        super(database);
    }

    @Override
    public final void e(K2.f_2 statement, Object item) {
        FastTranslationUsage entity = (FastTranslationUsage) item;
        // Bind positions are 1-based and follow the column order in the SQL.
        statement.b0((long) entity.id, 1);
        statement.b0((long) entity.launchCount, 2);
    }
}
