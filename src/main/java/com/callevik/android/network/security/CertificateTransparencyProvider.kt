/*
 * Installs a certificate transparency security provider through the appmattus library, sending its
 * log output to the injected CTLogger and restricting checks to the given host patterns.
 */
package com.callevik.android.network.security

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.installCertificateTransparencyProvider
import javax.inject.Inject

class CertificateTransparencyProvider @Inject constructor(
    private val ctLogger: CTLogger,
) {
    fun install(commonNamePatterns: List<String>) {
        installCertificateTransparencyProvider {
            logger = ctLogger

            // Exclude every host, then check only the given patterns
            -"*.*"
            +commonNamePatterns
        }
    }
}
