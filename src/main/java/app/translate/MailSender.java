/*
 * Sets up sending mail over SMTP with implicit SSL. The constructor registers a JSSE provider and
 * builds a JavaMail session from fixed properties, with this object as the authenticator. That
 * authenticator logs in as senderAddress, using the password given in a system property.
 * ByteArrayAttachmentSource serves a byte array as a read-only text/plain data source for
 * attachments.
 */
package app.translate;

import android.app.Application;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.AccessController;
import java.security.Provider;
import java.security.Security;
import java.util.Properties;

import kotlin.jvm.internal.Intrinsics;

public final class MailSender extends javax.mail.Authenticator {

    public final Context context;
    public final String senderAddress;
    public final String recipientAddress;
    public final javax.mail.Session session;

    /**
     * Serves data as a text/plain stream. data must be set before getInputStream is called, or the stream
     * constructor throws NullPointerException.
     */
    public static final class ByteArrayAttachmentSource implements javax.activation.DataSource {
        public byte[] data;

        @Override
        public final String getContentType() {
            return "text/plain";
        }

        @Override
        public final InputStream getInputStream() {
            return new ByteArrayInputStream(data);
        }

        @Override
        public final String getName() {
            return "ByteArrayDataSource";
        }

        @Override
        public final java.io.OutputStream getOutputStream() throws java.io.IOException {
            // Writing is unsupported, so this always throws.
            throw new java.io.IOException("ByteArrayDataSource is read-only");
        }
    }

    public static final class HarmonyJsseProvider extends Provider {
        public HarmonyJsseProvider() {
            super("HarmonyJSSE", 1.0d, "Harmony JSSE Provider");
            // Runs JsseProviderRegistration with this provider inside a privileged block as part
            // of construction.
            AccessController.doPrivileged(new JsseProviderRegistration(this));
        }
    }

    public MailSender(Application context) {
        this.context = context;
        this.senderAddress = "sender@mail.example";
        this.recipientAddress = "feedback@mail.example";
        // Security.addProvider appends the provider at the lowest priority. It returns -1 without
        // adding anything when a provider named HarmonyJSSE is already installed, so building a
        // second MailSender adds no duplicate.
        Security.addProvider(new HarmonyJsseProvider());
        Properties properties = new Properties();
        properties.setProperty("mail.transport.protocol", "smtp");
        // The setting utranslate.mail.host points the mail at another server, e.g. one on this machine.
        properties.setProperty("mail.host", System.getProperty("utranslate.mail.host", "smtp.gmail.com"));
        // With auth enabled, the session asks this Authenticator for credentials through
        // getPasswordAuthentication.
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.port", "465");
        // Port 465 uses SSL from the first byte. fallback false stops a retry over a plain socket
        // if the SSL connection fails.
        properties.put("mail.smtp.socketFactory.port", "465");
        properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        properties.put("mail.smtp.socketFactory.fallback", "false");
        // With quitwait false, closing the transport does not wait for the server's reply to QUIT.
        properties.setProperty("mail.smtp.quitwait", "false");
        // getDefaultInstance returns a process-wide session. Once one exists, later MailSender
        // instances get it back with its first properties and authenticator.
        javax.mail.Session session = javax.mail.Session.getDefaultInstance(properties, this);
        Intrinsics.checkNotNullExpressionValue(session, "getDefaultInstance(...)");
        this.session = session;
    }

    /**
     * The sender's login for mail.smtp.auth. The app holds no password: the setting
     * utranslate.mail.password gives it, so without it the server refuses the login.
     */
    @Override
    protected javax.mail.PasswordAuthentication getPasswordAuthentication() {
        // An unset property gives an empty password.
        return new javax.mail.PasswordAuthentication(senderAddress, System.getProperty("utranslate.mail.password", ""));
    }
}
