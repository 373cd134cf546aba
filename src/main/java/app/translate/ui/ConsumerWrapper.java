package app.translate.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Passes each success value to the download-done action and drops the action's return value.
 */
public final class ConsumerWrapper implements OnSuccessListener<Object> {
    public final Function1 function;

    public ConsumerWrapper(DownloadDoneAction action) {
        this.function = action;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
