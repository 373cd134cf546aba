package app.translate.ui;

import android.content.Context;
import android.widget.Toast;

import com.brinotix.utranslate.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success action that runs onDone first and then shows a short success toast. The download result
 * is ignored.
 */
public final class DownloadDoneAction extends Lambda implements Function1 {
    public final Function0<Unit> onDone;
    public final Context context;

    public DownloadDoneAction(Function0<Unit> onDone, Context context) {
        super(1);
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        onDone.invoke();
        Toast.makeText(this.context, this.context.getString(R.string.lang_downloaded_successfully), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
