/*
 * config holds whatever the constructor chose, and each method casts it to the type it needs. That
 * is a package-prefix String from kind 4, a vd.a_2 level from other kinds, or any object passed in
 * directly.
 */
package app.measurement;

import javax.net.ssl.SSLSocket;

public final class ConscryptPlatform implements B8.f_2, wc.h_2.a_2 {
    public Object config;

    public boolean isAtLeast(vd.a_2 level) {
        // True when the held level orders at or before the given one; for example, NONE against
        // NONE gives true.
        return ((vd.a_2) this.config).compareTo(level) <= 0;
    }

    public ConscryptPlatform(int kind) {
        if (kind == 4) {
            config = "com.google.android.gms.org.conscrypt";
        } else {
            vd.a_2 level = vd.a_2.NONE;
            Ja.m_2.f(level, "level");
            this.config = level;
        }
    }

    public ConscryptPlatform(Object config) {
        this.config = config;
    }

    @Override
    public void a(B8.e_2 event) {
        ((B8.b_2.a_2) this.config).a(event);
    }

    @Override
    public boolean b(SSLSocket sslSocket) {
        return ac.i_2.w(sslSocket.getClass().getName(), (String) this.config + ".", false);
    }

    @Override
    public wc.i_2 c(SSLSocket sslSocket) {
        Class<?> cls = sslSocket.getClass();
        Class<?> superclass = cls;
        // Walks up from the socket's own class to the first class whose simple name is
        // OpenSSLSocketImpl, throwing AssertionError if the chain ends first.
        while (!superclass.getSimpleName().equals("OpenSSLSocketImpl")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + cls);
            }
        }
        return new wc.e_2(superclass);
    }

    public ConscryptPlatform() {}
}
