/*
 * Value holder whose id is always 0 and whose launch date is the moment the object is created.
 * Equality, hashing and the text form all use both fields.
 */
package app.database;

import java.util.Date;

public final class CameraUsageDb {


    public final int cameraUsageId;
    public final Date launchDate;

    {
        // This runs for every instance, so launchDate is the creation time. Two instances made in
        // different milliseconds are unequal.
        Date date = new Date();
        this.cameraUsageId = 0;
        this.launchDate = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraUsageDb)) {
            return false;
        }
        CameraUsageDb cameraUsageDb = (CameraUsageDb) obj;
        return this.cameraUsageId == cameraUsageDb.cameraUsageId && kotlin.jvm.internal.Intrinsics.areEqual(this.launchDate, cameraUsageDb.launchDate);
    }

    public final int hashCode() {
        // Integer.hashCode returns the int itself, so with id 0 the hash is exactly launchDate's
        // hash.
        return this.launchDate.hashCode() + (Integer.hashCode(this.cameraUsageId) * 31);
    }

    public final String toString() {
        return "CameraUsageDB(id=" + this.cameraUsageId + ", launchDate=" + this.launchDate + ")";
    }
}
