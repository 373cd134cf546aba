/*
 * Binds a BaseComponent to an AppMeasurement service without adding behaviour.
 */
package app.measurement;

public final class ComponentAdapter extends BaseComponent {
    public ComponentAdapter(AppMeasurement service) {
        super(service);
    }
}
