/*
 * A Runnable that, when run, calls flush on its EventQueue with the stored forced flag and false
 * as the second argument.
 */
package app.ads;

public final class DelayedFlushTask implements Runnable {
    public final EventQueue owner;
    public final boolean forced;

    public DelayedFlushTask(EventQueue owner, boolean forced) {
        this.owner = owner;
        this.forced = forced;
    }

    @Override
    public final void run() {
        owner.flush(forced, false);
    }
}
