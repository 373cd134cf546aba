/*
 * Two jobs, chosen by kind. Kind 0 initializes the connection's backend and runs the service
 * component's state check, then always throws IllegalStateException. Kind 1 wraps the boundary in
 * a new ReplyProxy and returns it.
 */
package app.measurement;

import java.util.concurrent.Callable;

import app.webkit.ReplyProxy;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyCallable implements Callable {
    public final int kind;
    public final Object target;

    /**
     * Only the connection is kept; the event and origin arguments are not stored.
     */
    public ReplyProxyCallable(ClientConnection connection, LoggedEvent event, String origin) {
        this.kind = 0;
        this.target = connection;
    }

    public ReplyProxyCallable(JsReplyProxyBoundaryInterface boundary) {
        this.kind = 1;
        this.target = boundary;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ClientConnection then = (ClientConnection) this.target;
                then.backend.ensureInitialized();
                ServiceComponent component = then.backend.serviceComponent;
                MeasurementBackend.checkComponent(component);
                component.checkState();

                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                ReplyProxy it = new ReplyProxy();
                it.boundary = (JsReplyProxyBoundaryInterface) this.target;
                return it;
            }
        }
    }
}
