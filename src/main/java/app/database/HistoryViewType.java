/*
 * Lists three history view kinds, each with an int value, and builds byId to look up a kind by its
 * value.
 */
package app.database;

import java.util.LinkedHashMap;

public enum HistoryViewType {
    HISTORY_TEXT(0),
    HISTORY_CONVERSATION(1),
    NATIVE_AD_BIG(2);

    public static final Companion Companion = new Companion();
    public static final LinkedHashMap byId;

    public final int value;



    static {
        HistoryViewType[] values = values();
        // The capacity is never below 16, so the three entries never trigger a resize.
        int capacity = kotlin.collections.MapsKt.mapCapacity(values.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap map = new LinkedHashMap(capacity);
        for (HistoryViewType historyViewType : values) {
            // Keys are boxed ints. byId.get(1) gives HISTORY_CONVERSATION, and an unknown value
            // gives null.
            map.put(Integer.valueOf(historyViewType.value), historyViewType);
        }
        byId = map;
    }

    public static final class Companion {

    }

    HistoryViewType(int value) {
        this.value = value;
    }
}
