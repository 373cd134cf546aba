/*
 * Contract for a closeable event store. Events are persisted and loaded in batches per transport
 * target, then deleted or marked failed, and each target keeps its own next-call timestamp.
 */
package app.events.store;

import app.transport.TransportEvent;
import app.transport.TransportTarget;
import app.transport.TransportTargetValue;

import java.io.Closeable;

public interface EventStore extends Closeable {
   boolean hasPendingEvents(TransportTargetValue context);

   Iterable<TransportTarget> getTransportContexts();

   void setNextCallTime(long timestampMs, TransportTargetValue context);

   long getNextCallTime(TransportTarget context);

   AutoPersistedEvent persist(TransportTargetValue context, TransportEvent event);

   Iterable loadBatch(TransportTargetValue context);

   void deleteEvents(Iterable<PersistedEvent> events);

   int getEventCount();

   void markEventsFailed(Iterable<PersistedEvent> events);
}
