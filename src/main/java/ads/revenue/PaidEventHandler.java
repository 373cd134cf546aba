package ads.revenue;

import app.logging.AdActionLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** Logs the paid events of a loaded ad of the given ad type id. */
public final class PaidEventHandler implements OnPaidEventListener {
    public final int adTypeId;

    public PaidEventHandler(int adTypeId) {
        this.adTypeId = adTypeId;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdActionLogger.logSimpleAction("Paid event", "type " + adTypeId, String.valueOf(value));
    }
}
