/*
 * Failure listener for a Play Services task. On failure it launches a job on the main thread in
 * the host fragment's lifecycle scope. That job runs cropperDismissJob with the stored dialog and
 * action.
 */
package app.translate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.SplashDialog;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CropFailureHandler implements OnFailureListener {

    public final Fragment host;
    public final SplashDialog dialog;
    public final Function2 action;

    public CropFailureHandler(Fragment host, SplashDialog dialog, Function2 action) {
        this.host = host;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Because this is the fragment's lifecycleScope, the launched job is cancelled if the
        // fragment is destroyed before it runs.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.host);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Dismissal and the action run in a job launched in the host's scope on Dispatchers.Main. The
        // exception is not passed on.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> { CropperDismissJobKt.cropperDismissJob(this.dialog, this.action); return Unit.INSTANCE; });
    }
}
