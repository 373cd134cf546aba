/*
 * Caches, per class key, the name obtained from getName on H.a_2.d for that key, in a process-wide
 * concurrent map, so repeated calls normally skip that lookup. A null key throws through
 * checkNotNullParameter.
 */
package app.classnames;

import Qa.c_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassNameCache {
    public static final ConcurrentHashMap<c_2<?>, String> nameCache = new ConcurrentHashMap<>();

    public static final String getCachedName(c_2<?> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ConcurrentHashMap<c_2<?>, String> concurrentHashMap = nameCache;
        String name = concurrentHashMap.get(kClass);
        // Get and put are separate steps, so two threads that miss together may both compute and
        // store a name; the map stays consistent and each thread returns the value it computed.
        if (name == null) {
            name = H.a_2.d(kClass).getName();
            concurrentHashMap.put(kClass, name);
        }
        return name;
    }
}
