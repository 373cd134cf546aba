package ads.util;

/** Unit priorities are plain ints (default 2); a higher value loads first. */
public final class PriorityUtils {
    public static int priorityValue(int priority) {
        return priority;
    }

    public static String priorityName(int priority) {
        return "priority " + priority;
    }
}
