/*
 * Adapts the environment host use cases and the legacy CallevikNetwork settings to NetworkConfig.
 * Every property is a getter evaluated on each read, so changed hosts or tweak values appear on
 * the next read instead of being fixed at construction. SSL and connection specs come straight
 * from HttpClientFactory's shared values.
 */
package com.callevik.android.shared.bindings.network

import com.callevik.android.configuration.environment.usecase.GetApiHost
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.network.config.NetworkConfig
import com.callevik.legacy.network.utilities.settings.CallevikNetwork
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import okhttp3.ConnectionSpec
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class NetworkConfigImpl(
    private val getApiHost: GetApiHost,
    private val getWebHost: GetWebHost,
    private val callevikNetwork: CallevikNetwork
) : NetworkConfig {
    /**
     * Appends the API version path, so a host H becomes H/v3/. If the host already ends in a
     * slash, the result contains a double slash.
     */
    override val apiBaseUrl: String
        get() = getApiHost().plus("/v3/")
    override val webUrl: String
        get() = getWebHost()
    override val timeoutInSeconds: Long
        get() = callevikNetwork.tweaks.timeoutInSeconds
    override val cacheSizeInBytes: Long
        get() = callevikNetwork.tweaks.cacheSize
    override val sslSocketConfig: Pair<SSLSocketFactory, X509TrustManager>
        get() = HttpClientFactory.sslSocketConfig
    override val connectionSpecs: List<ConnectionSpec>
        get() = HttpClientFactory.connectionSpecs
}
