/*
 * Hooks a job host exposes to match start ids and complete wakeful intents.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallback {
    void completeWakefulIntent(Intent intent);

    boolean handlesStartId(int startId);

    void onStartJob(JobParameters jobParameters);
}
