/*
 * A one-argument Kotlin function meant for a stream of lifecycle events: it closes the rewarded ad
 * manager's dialog on an activity's ON_STOP.
 */
package callbacks;

import app.ads.reward.RewardAdManager;
import app.lifecycle.ActivityEvent;
import app.lifecycle.LifecycleEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Closes the rewarded ad's loading dialog when an activity stops. */
public final class HideRewardDialogOnStop extends Lambda implements Function1 {
    public final int mode;
    public final RewardAdManager manager;

    public HideRewardDialogOnStop(int mode, RewardAdManager manager) {
        super(1);
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object value) {
        // A value that is not an ActivityEvent, or an event other than ON_STOP, just returns Unit.
        if (value instanceof ActivityEvent && ((ActivityEvent) value).getEvent() == LifecycleEvent.ON_STOP) {
            manager.hideDialog();
        }
        return Unit.INSTANCE;
    }
}
