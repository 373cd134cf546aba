/*
 * Pairs a stored row id with its transport target and event as an immutable value behind the
 * PersistedEvent accessors. The constructor rejects a null target or event, which lets equals and
 * hashCode dereference both fields without checks. Equality takes any PersistedEvent whose id,
 * target and event all match.
 */
package app.events.store;

import app.transport.TransportEvent;
import app.transport.TransportTarget;

public final class AutoPersistedEvent extends PersistedEvent {
    public final long id;
    public final TransportTarget transportContext;
    public final TransportEvent event;

    public AutoPersistedEvent(long id, TransportTarget transportContext, TransportEvent event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }

    @Override
    public final TransportEvent getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final TransportTarget getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof PersistedEvent) {
            PersistedEvent persisted = (PersistedEvent) other;
            long otherId = persisted.getId();
            return this.id == otherId
                    && this.transportContext.equals(persisted.getTransportContext())
                    && this.event.equals(persisted.getEvent());
        }
        return false;
    }

    /**
     * The id's high and low 32-bit halves are XORed into one int, then mixed with the target and
     * event hashes using the multiplier 1000003.
     */
    @Override
    public final int hashCode() {
        long id = this.id;
        return (((int) (id >>> 32 ^ id) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
