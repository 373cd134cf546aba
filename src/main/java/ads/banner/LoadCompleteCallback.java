/*
 * A no-argument Kotlin function object that reveals a banner container once its ad has loaded,
 * letting it size to the banner.
 */
package ads.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Run when a banner has loaded: the container that BannerSetupTask collapsed shows it. */
public final class LoadCompleteCallback extends Lambda<Unit> implements Function0<Unit> {
    public final FrameLayout container;

    public LoadCompleteCallback(FrameLayout container) {
        super(0);
        this.container = container;
    }

    @Override
    public Unit invoke() {
        container.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // When the container has no layout params, only its visibility changes.
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params);
        }
        return Unit.INSTANCE;
    }
}
