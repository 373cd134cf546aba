/*
 * A BaseHandler whose initialization step does nothing; InitializeTask creates and initializes
 * one.
 */
package app.measurement;

public final class EmptyComponent extends BaseHandler {
    @Override
    public final void onInitialize() {
    }

    public EmptyComponent(AppMeasurement appMeasurement) {
        super(appMeasurement);
    }
}
