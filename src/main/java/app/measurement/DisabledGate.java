/*
 * A BaseService that reports it needs no initialization; HttpFetchTask reaches its controller
 * through it.
 */
package app.measurement;

public final class DisabledGate extends BaseService {
    @Override
    public final boolean requiresInitialization() {
        return false;
    }

    public DisabledGate(AppController appController) {
        super(appController);
    }
}
