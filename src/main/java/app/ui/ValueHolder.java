/*
 * Wraps one untyped value whose kind depends on the constructor: any object, a Context, or a map
 * picked by a type code. getFloatValue reads the value as a HashMap of HashMaps of float arrays,
 * while createUserConfig reads it as a Context, so each needs a holder of the matching kind.
 */
package app.ui;

import android.content.Context;

import com.tordazo.messaging.TordazoMessaging;
import com.tordazo.messaging.data.model.UserConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public ValueHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.value = context;
    }

    public ValueHolder(int type) {
        // Code 5 gives a ConcurrentHashMap; every other code gives a HashMap.
        switch (type) {
            case 5:
                this.value = new ConcurrentHashMap();
                new AtomicInteger(0);
                return;
            default:
                this.value = new HashMap();
                return;
        }
    }

    /**
     * Returns the first float stored under key then name, or NaN when the key, the name, the array
     * or its first element is missing. Example: {k:{"w":[2.5,1.0]}} gives 2.5 for (k,"w").
     */
    public float getFloatValue(Object key, String name) {
        // A holder built with code 5 holds a ConcurrentHashMap, which is not a HashMap, so this
        // cast throws for it.
        HashMap hashMap = (HashMap) this.value;
        if (!hashMap.containsKey(key)) {
            return Float.NaN;
        }
        HashMap values = (HashMap) hashMap.get(key);
        if (values != null && values.containsKey(name)) {
            float[] floats = (float[]) values.get(name);
            if (floats == null) {
                return Float.NaN;
            }
            if (floats.length > 0) {
                return floats[0];
            }
        }
        return Float.NaN;
    }

    public UserConfig createUserConfig(String token, List additionalInfo) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
        // English is kept when the Context lookup fails; getLocales().get(0) is the primary
        // locale.
        Locale locale = Locale.ENGLISH;
        try {
            locale = ((Context) this.value).getResources().getConfiguration().getLocales().get(0);
        } catch (Exception ignored) {
        }
        String id = TimeZone.getDefault().getID();
        Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "userLocales.language");
        // Joins with ";" and no prefix, suffix or limit, so [("a","1"),("b","2")] becomes
        // "a,1;b,2".
        String joinedInfo = CollectionsKt.joinToString(additionalInfo, ";", "", "", -1, "...", PairFormatter.INSTANCE);
        String configValue = TordazoMessaging.appId;
        // Arguments are token, default time-zone id, language code, joined pairs and the static
        // appId read at call time.
        return new UserConfig(token, id, language, joinedInfo, configValue);
    }
}
