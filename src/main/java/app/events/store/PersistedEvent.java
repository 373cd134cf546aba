/*
 * Read-only view of a stored event: its row id, transport target and event payload.
 */
package app.events.store;

import app.transport.TransportEvent;
import app.transport.TransportTarget;

public abstract class PersistedEvent {
    public abstract TransportEvent getEvent();

    public abstract long getId();

    public abstract TransportTarget getTransportContext();
}
