package data.local;

import lang.Unit;

import coroutines.Continuation;

/**
 * getToken returns the newest stored token, or null when none is stored.
 */
public interface TokenDao {
   Object insertToken(TokenEntity token, Continuation<? super Unit> continuation);

   TokenEntity getToken();
}
