package util;

/**
 * Hash step of TranslateData's generated hashCode for a boolean field.
 */
public final class PrimitiveHashHelper {
    private PrimitiveHashHelper() {
    }

    /** Adds the flag's hash to the running hash, then multiplies by the factor. */
    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
