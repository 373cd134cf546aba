package app.history;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument function to a LiveData Observer.
 */
public final class LiveDataObserverWrapper implements Observer, Ja.g_2 {
    public final Ia.l_2 function;

    public LiveDataObserverWrapper(Ia.l_2 function1) {
        this.function = function1;
    }

    @Override // Ja.g_2
    public final Ia.l_2 a() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.d(obj);
    }

    /**
     * Wrappers around the same function are equal, so LiveData treats them as one observer.
     * hashCode follows the same rule to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean a3;
        if ((obj instanceof Observer) && (obj instanceof Ja.g_2)) {
            a3 = Ja.m_2.a(this.function, ((Ja.g_2) obj).a());
        } else {
            a3 = false;
        }
        return a3;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
