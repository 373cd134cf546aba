package common;

/**
 * Shared steps of the entities' generated hashCode and toString.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** Adds a long field's hash to the running hash, then multiplies by the factor. */
    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Appends the last field and the closing text. */
    public static String appendLast(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
