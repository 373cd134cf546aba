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

public final class MailSender extends jc.g_2 {

    public final Context context;
    public final String senderAddress;
    public final String recipientAddress;
    public final ta.m_2 session;

    /**
     * Serves data as a text/plain stream. data must be set before c is called, or the stream
     * constructor throws NullPointerException.
     */
    public final class ByteArrayAttachmentSource implements ra.c_2 {
        public byte[] data;

        @Override
        public final String b() {
            return "text/plain";
        }

        @Override
        public final InputStream c() {
            return new ByteArrayInputStream(data);
        }

        @Override
        public final String getName() {
            return "ByteArrayDataSource";
        }
    }

    public static final class HarmonyJsseProvider extends Provider {
        public HarmonyJsseProvider() {
            // Registers under the name HarmonyJSSE with version 1.0. Its entries are added inside
            // a privileged block.
            super("HarmonyJSSE", 1.0d, "Harmony JSSE Provider");
            AccessController.doPrivileged(new JsseProviderRegistration(this));
        }
    }

    public MailSender(Application context) {
        this.context = context;
        this.senderAddress = "sender@mail.example";
        this.recipientAddress = "feedback@mail.example";
        // Every new MailSender calls this. Security.addProvider returns -1 and adds nothing when a
        // provider with the same name is already installed.
        Security.addProvider(new HarmonyJsseProvider());
        Properties properties = new Properties();
        properties.setProperty("mail.transport.protocol", "smtp");
        properties.setProperty("mail.host", "smtp.gmail.com");
        properties.put("mail.smtp.auth", "true");
        // Port 465 uses implicit TLS: the SSL socket factory wraps the connection from the start.
        // Fallback false forbids dropping to a plain socket.
        properties.put("mail.smtp.port", "465");
        properties.put("mail.smtp.socketFactory.port", "465");
        properties.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        properties.put("mail.smtp.socketFactory.fallback", "false");
        // The connection closes without waiting for the server's reply to QUIT.
        properties.setProperty("mail.smtp.quitwait", "false");
        ta.m_2 session = ta.m_2.b(properties, this);
        Intrinsics.checkNotNullExpressionValue(session, "getDefaultInstance(...)");
        this.session = session;
    }
}
