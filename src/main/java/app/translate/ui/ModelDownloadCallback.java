package app.translate.ui;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of the downloaded-models query; no method reads or writes any state in it.
 */
public final class ModelDownloadCallback implements OnFailureListener {

    // Levels 1 to 3 are not high, 4 and 5 are; any other level is rejected.
    public static boolean isHighLevel(int level) {
        if (level != 1 && level != 2 && level != 3) {
            if (level != 4) {
                if (level != 5) {
                    // Throwing null raises a NullPointerException, so levels outside 1 to 5 never
                    // return.
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFailure(Exception exc) {
        // The failure is only printed, and no caller is told.
        System.out.println((Object) "getDownloadedModels() failed");
        exc.printStackTrace();
    }
}
