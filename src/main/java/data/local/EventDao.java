package data.local;

import java.util.ArrayList;

import lang.Unit;

import coroutines.Continuation;

/**
 * Insert and delete finish through the continuation; getAllEvents returns directly.
 */
public interface EventDao {
   ArrayList getAllEvents();

   Object insertEvent(EventEntity event, Continuation<? super Unit> continuation);

   Object deleteEvent(EventEntity event, Continuation<? super Unit> continuation);
}
