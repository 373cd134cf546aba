/*
 * Exposes a Settings object through ReadableSettings. A nested builder collects values in a
 * mutable settings object and turns them into a new session on request.
 */
package camera.control;

import config.MutableSettings;
import config.ReadableSettings;
import config.ServiceBinder;
import config.Settings;
import config.SettingsSnapshot;

import app.camera.ValueProvider;

/** Immutable wrapper around a {@link Settings} instance. */
public class CameraCaptureSession implements ReadableSettings {
    public final Settings metadata;

    public CameraCaptureSession(Settings metadata) {
        this.metadata = metadata;
    }

    @Override
    public final Settings getMetadata() {
        return metadata;
    }

    public static final class Builder implements ValueProvider<CameraCaptureSession> {

        public final MutableSettings inner = MutableSettings.create();

        public Builder() {
        }

        /** Creates a new {@link Builder} and registers it with the given {@link Settings}. */
        public static CameraCaptureSession.Builder create(Settings options) {
            CameraCaptureSession.Builder session =
                    new CameraCaptureSession.Builder();

            AnalyticsCallback cb =
                    new AnalyticsCallback(session, options);

            // Visits the options with an AnalyticsCallback that holds both the new builder and the
            // options. Settings decides which callback method the visit calls.
            options.visit(cb);

            return session;
        }

        @Override
        public final ServiceBinder provide() {
            throw null;
        }

        public final CameraCaptureSession buildSession() {
            // Each call builds a new session from whatever inner holds at that moment.
            return new CameraCaptureSession(SettingsSnapshot.from(inner));
        }
    }
}
