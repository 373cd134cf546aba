/*
 * Runs a model prediction for a user id with a fixed 30-value zero input and reports whether the
 * predicted label differs from "none". detect returns false when O5.a_2.b(this) is true on entry
 * or when the outer catch runs.
 */
package app.integrity;

import F5.f_2;

import java.util.Arrays;

public final class IntegrityDetector {

    public static final IntegrityDetector instance = new IntegrityDetector();
    public static boolean initialized, enabled;

    public final boolean detect(String userId) {
        if (O5.a_2.b(this)) return false;
        try {
            // stays null when the guard is active or the prediction fails; null counts as detected
            String result = null;
            if (!O5.a_2.b(this)) {
                try {
                    float[] input = new float[30];
                    Arrays.fill(input, 0f);
                    String[] output = f_2.f(
                        f_2.a_2.MTML_INTEGRITY_DETECT,
                        new float[][]{ input },
                        new String[]{ userId }
                    );
                    result = "none";
                    // If output is an empty array, the index throws after result became "none", so
                    // the catch leaves "none" and detect returns false.
                    if (output != null && output[0] != null) {
                        result = output[0];
                    }
                } catch (Throwable any) {
                    O5.a_2.a(this, any);
                }
            }
            return !"none".equals(result);
        } catch (Throwable any) {
            O5.a_2.a(this, any);
            return false;
        }
    }
}
