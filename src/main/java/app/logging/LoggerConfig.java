/*
 * Holds two logging switches with value equality. The firebase switch always follows the app's
 * debuggable state, while the default-logs switch is either passed in or taken from that same
 * state.
 */
package app.logging;

public final class LoggerConfig {
    public final boolean isDefaultLogsEnabled;
    public final boolean isFirebaseLogsEnabled;

    public LoggerConfig() {
        // Mask 3 has bit 0 set, so the false argument is replaced and isDefaultLogsEnabled comes
        // from NetworkUtils.isDebuggable().
        this(false, 3);
    }

    public LoggerConfig(boolean isDefaultLogsEnabled, int mask) {
        // Bit 0 of the mask selects the default value for isDefaultLogsEnabled
        if ((mask & 1) != 0) {
            isDefaultLogsEnabled = NetworkUtils.isDebuggable();
        }
        this.isDefaultLogsEnabled = isDefaultLogsEnabled;
        this.isFirebaseLogsEnabled = NetworkUtils.isDebuggable();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggerConfig)) {
            return false;
        }
        LoggerConfig loggerConfig = (LoggerConfig) obj;
        if (this.isDefaultLogsEnabled != loggerConfig.isDefaultLogsEnabled) {
            return false;
        }
        return this.isFirebaseLogsEnabled == loggerConfig.isFirebaseLogsEnabled;
    }

    public final int hashCode() {
        int i = 1;
        // Booleans count as 1 or 0, giving 31 * default + firebase; e.g. (true, false) hashes to
        // 31 and (true, true) to 32.
        int i2 = (this.isDefaultLogsEnabled ? 1 : 0) * 31;
        if (!this.isFirebaseLogsEnabled) {
            i = 0;
        }
        return i2 + i;
    }

    public final String toString() {
        return "LoggerConfig(isDefaultLogsEnabled=" + this.isDefaultLogsEnabled + ", isFirebaseLogsEnabled=" + this.isFirebaseLogsEnabled + ")";
    }
}
