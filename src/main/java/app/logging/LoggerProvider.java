/*
 * Chooses the logger once at class load: ModernLogger on API level 30 and above, the base Logger2
 * below that; neither class adds members.
 */
package app.logging;

import android.os.Build;

public final class LoggerProvider {
    public static final Logger2 logger;

    public static class Logger2 {
    }

    public static final class ModernLogger extends Logger2 {
    }

    static {
        Logger2 modernLogger;
        if (Build.VERSION.SDK_INT >= 30) {
            modernLogger = new ModernLogger();
        } else {
            modernLogger = new Logger2();
        }
        logger = modernLogger;
    }
}
