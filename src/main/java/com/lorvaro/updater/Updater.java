package com.lorvaro.updater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;

import np.dcc.protect.EntryPoint;

/**
 * Update checking class. The user can be prompted with a dialog that opens a link or is dismissed.
 */
public class Updater {
    static {
        // Perform the routines necessary to set the class up
        EntryPoint.stub(22);
    }

    /**
     * Entry point for the updater.
     * @param ctx the current Context the app is running in
     */
    public static native void process(Context ctx);

    /**
     * Not static, so an instance can only be created through an Updater instance and keeps a
     * reference to it.
     */
    class UpdatePromptTask implements Runnable {

        /**
         * Held for the lifetime of the task.
         */
        private final Context ctx;

        static {
            // Perform the routines necessary to set the class up
            EntryPoint.stub(21);
        }

        UpdatePromptTask(Context ctx) {
            this.ctx = ctx;

        }

        @Override
        public native void run();

        // Rounded rectangle drawable filled with the given color
        class RoundedBackgroundDrawable extends GradientDrawable {

            /**
             * Changes and returns this same instance, so it can be set inline as a background; a
             * second call overwrites the earlier radius and color.
             */
            public GradientDrawable getIns(int cornerRadius, int bg) {
                setCornerRadius(cornerRadius);
                setColor(bg);
                return this;
            }
        }

        // Rounded rectangle drawable filled with the given color
        class RoundedOutlineDrawable extends GradientDrawable {

            public GradientDrawable getIns(int cornerRadius, int borderColor) {
                setCornerRadius(cornerRadius);
                setColor(borderColor);
                return this;
            }
        }

        class OpenUriClickListener implements View.OnClickListener {
            private final AlertDialog dialog;
            private final Uri uri;
            private final Activity activity;

            OpenUriClickListener(AlertDialog dialog, Uri uri, Activity activity) {
                this.dialog = dialog;
                this.uri = uri;
                this.activity = activity;
            }

            @Override
            public void onClick(View v) {
                // The dialog is closed before the launch, so it is already gone even if
                // startActivity throws because no app can handle the URI.
                dialog.dismiss();
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        }

        class DismissClickListener implements View.OnClickListener {
            private final AlertDialog dialog;

            DismissClickListener(AlertDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        }
    }
}
