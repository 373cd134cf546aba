/*
 * Writes CameraUsageDb entities into the camera_usage table through Room's insertion adapter.
 * createQuery supplies the SQL, and bind fills its two parameters from one entity.
 */
package app.database;

import com.brinotix.database.AppDatabase;

import java.util.Date;

public final class CameraUsageInserter extends androidx.room.EntityInsertionAdapter {
    public final FastTranslationUsageDao dao;

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, and any other id is written as given.
        return "INSERT OR REPLACE INTO `camera_usage` (`id`,`launchDate`) VALUES (nullif(?, 0),?)";
    }

    public CameraUsageInserter(FastTranslationUsageDao dao, AppDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        CameraUsageDb entity = (CameraUsageDb) item;
        statement.bindLong(1, (long) entity.cameraUsageId);
        Date launchDate = entity.launchDate;
        // The date is stored as milliseconds since the epoch, so a null launchDate throws here.
        statement.bindLong(2, launchDate.getTime());
    }
}
