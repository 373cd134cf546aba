/*
 * Stores a source and a request; b() casts both and makes the call, so a wrong type fails only
 * when b() runs.
 */
package app.ads2;

public final class DeferredQuery implements i6.b_2.a_2 {

    public final Object source;

    public final Object request;

    public DeferredQuery(Object source, Object request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public Object b() {
        return ((g6.j) this.source).c.q1((a6.k_2) (a6.t_2) this.request);
    }
}
