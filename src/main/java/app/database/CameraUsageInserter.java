package app.database;

import com.brinotix.database.AppDatabase;

import java.util.Date;

public final class CameraUsageInserter extends G2.h_2 {
    public final FastTranslationUsageDao dao;

    @Override
    public final String c() {
        // nullif turns id 0 into NULL, so SQLite picks a new row id. Any other id replaces the row
        // with that id.
        return "INSERT OR REPLACE INTO `camera_usage` (`id`,`launchDate`) VALUES (nullif(?, 0),?)";
    }

    public CameraUsageInserter(FastTranslationUsageDao dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void e(K2.f_2 statement, Object item) {
        CameraUsageDb entity = (CameraUsageDb) item;
        statement.b0((long) entity.id, 1);
        Date launchDate = entity.launchDate;
        // Stored as epoch milliseconds, so launchDate must not be null.
        statement.b0(launchDate.getTime(), 2);
    }
}
