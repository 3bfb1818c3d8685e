/*
 * Reads the certificate transparency flag and, only when it is enabled, hands the provider host
 * patterns built from the API and web base URLs. install suspends because the flag lookup
 * suspends, so it must run inside a coroutine.
 */
package com.callevik.android.network.security

import com.callevik.android.network.config.NetworkConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

class CertificateTransparencyManager @Inject constructor(
    private val networkConfig: NetworkConfig,
    private val certificateTransparencyProvider: CertificateTransparencyProvider,
    private val isEnableCertificateTransparencyEnabled: IsEnableCertificateTransparencyEnabled,
) {
    suspend fun install() {
        if (isEnableCertificateTransparencyEnabled()) {
            installCertificateTransparency()
        }
    }

    private fun installCertificateTransparency() {
        // toHttpUrl throws IllegalArgumentException if a configured URL is malformed, so a bad
        // config fails here rather than silently skipping checks.
        val apiUrl = networkConfig.apiBaseUrl.toHttpUrl()
        val webUrl = networkConfig.webUrl.toHttpUrl()

        certificateTransparencyProvider.install(
            domainAndSubdomains(apiUrl) + domainAndSubdomains(webUrl),
        )
    }

    private fun domainAndSubdomains(domainAndSubdomains: HttpUrl): List<String> {
        val host = domainAndSubdomains.host.removePrefix(prefix = "www.")
        return listOf(host, "*.$host")
    }
}
