/*
 * Adapts Conscrypt sockets to the AlpnPlatform interface and reads and sets ALPN protocols through
 * Conscrypt's static API. The ALPN calls check Conscrypt.isConscrypt first, so other sockets get
 * null or are left untouched. The factory claims only Conscrypt sockets, and only when Conscrypt
 * is supported.
 */
package platform.tls

import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptTlsPlatform
import platform.TlsPlatform
import javax.net.ssl.SSLSocket

internal class ConscryptAlpnPlatform : AlpnPlatform {
    override fun isAvailable(): Boolean = ConscryptTlsPlatform.isSupported

    override fun isAlpnEnabled(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when {
            isAlpnEnabled(socket) -> Conscrypt.getApplicationProtocol(socket)
            else -> null
        }
    }

    override fun setProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isAlpnEnabled(socket)) {
            // Session tickets are turned on together with the ALPN list for every Conscrypt socket
            // configured here.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, TlsPlatform.alpnNames(protocols).toTypedArray())
        }
    }

    companion object {
        val FACTORY: DeferredAlpnPlatform.Factory = object : DeferredAlpnPlatform.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // Because && short-circuits, isConscrypt is called only after checkSupported
                // returns true.
                return ConscryptTlsPlatform.checkSupported() && Conscrypt.isConscrypt(socket)
            }

            override fun buildPlatform(socket: SSLSocket): AlpnPlatform = ConscryptAlpnPlatform()
        }
    }
}
