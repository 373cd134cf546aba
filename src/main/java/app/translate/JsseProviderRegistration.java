package app.translate;

import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * Fills MailSender's HarmonyJSSE provider with the TLS context and the X509 key and trust manager
 * factories of the platform's Harmony JSSE implementation.
 */
public final class JsseProviderRegistration implements PrivilegedAction<Void> {
    public final Provider provider;

    public JsseProviderRegistration(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Void run() {
        provider.put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
        provider.put("Alg.Alias.SSLContext.TLSv1", "TLS");
        provider.put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
        provider.put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
        return null;
    }
}
