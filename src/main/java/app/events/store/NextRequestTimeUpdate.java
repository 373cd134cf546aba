/*
 * Database transaction step that records when a transport target may next be called, keyed by
 * backend name and integer priority code. It tries an update first and falls back to an insert, so
 * a target with no row yet gets one carrying the new time.
 */
package app.events.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.encoding.PriorityCodes;
import app.transport.TransportTarget;
import app.transport.TransportTargetValue;

public final class NextRequestTimeUpdate implements DatabaseTransaction.TransactionCallback {
    public final long nextRequestMs;
    public final TransportTarget transportContext;

    public NextRequestTimeUpdate(long nextRequestMs, TransportTargetValue transportContext) {
        this.nextRequestMs = nextRequestMs;
        this.transportContext = transportContext;
    }

    /**
     * Both the row key and the inserted priority use PriorityCodes.toInt, so they match. The
     * insert reuses the ContentValues that already hold next_request_ms and adds the two key
     * columns. Always returns null.
     */
    @Override
    public final Object execute(Object db) {
        SQLiteDatabase database = (SQLiteDatabase) db;
        ContentValues values = new ContentValues();
        values.put("next_request_ms", Long.valueOf(this.nextRequestMs));
        String[] selectionArgs = new String[2];
        TransportTarget transportContext = this.transportContext;
        selectionArgs[0] = transportContext.getBackendName();
        selectionArgs[1] = String.valueOf(PriorityCodes.toInt(transportContext.getPriority()));
        // insert a new row when no existing context was updated
        if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", selectionArgs) < 1) {
            values.put("backend_name", transportContext.getBackendName());
            values.put("priority", Integer.valueOf(PriorityCodes.toInt(transportContext.getPriority())));
            database.insert("transport_contexts", null, values);
        }
        return null;
    }
}
