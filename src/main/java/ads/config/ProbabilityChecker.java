package ads.config;

import ads.mediation.AdUnitModel;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.Random;

/**
 * Decides whether a unit shows this time: a unit of probability p (out of 10) shows p times in 10.
 * The probability of each key is kept, as ProbabilityUpdateTask last stored it, in preferences.
 */
public final class ProbabilityChecker {
    public final SharedPreferences preferences;
    private final Random random = new Random();

    public ProbabilityChecker(Context context) {
        this.preferences = context.getSharedPreferences("SUPREMO_PROBABILITY", Context.MODE_PRIVATE);
    }

    public final void store(String key, int probability) {
        preferences.edit().putInt(key, probability).apply();
    }

    public final boolean check(AdUnitModel unit) {
        if (unit == null) {
            return false;
        }
        int probability = preferences.getInt(unit.key, unit.probability);
        return random.nextInt(10) < probability;
    }
}
