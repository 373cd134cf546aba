package app.camera;

/**
 * Last step of TranslateData's generated toString.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** Appends the last field and the closing text. */
    public static String f(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
