package ui.view;

/**
 * Hash step of the entities' generated hashCode for a nullable String field.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds the field's hash (0 for null) to the running hash, then multiplies by the factor. */
    public static int hashNullable(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
