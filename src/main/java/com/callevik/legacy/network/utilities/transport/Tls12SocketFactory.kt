/*
 * Every createSocket overload gets a socket from the delegate and passes it through patch. The
 * cipher-suite queries go straight to the delegate, so only the enabled protocols differ from what
 * it would give.
 */
package com.callevik.legacy.network.utilities.transport

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps [delegate] so that every socket it makes has TLS 1.2 enabled (older platforms leave it off).
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Only SSL sockets that support TLSv1.2 are changed, and any other socket is returned
     * untouched. The set union keeps the protocols already enabled and never adds TLSv1.2 twice;
     * for example, enabled [TLSv1] becomes [TLSv1, TLSv1.2].
     */
    private fun patch(socket: Socket): Socket {
        if (socket is SSLSocket && TLS_V12 in socket.supportedProtocols) {
            socket.enabledProtocols = (socket.enabledProtocols.toSet() + TLS_V12).toTypedArray()
        }
        return socket
    }

    private companion object {
        const val TLS_V12 = "TLSv1.2"
    }
}
