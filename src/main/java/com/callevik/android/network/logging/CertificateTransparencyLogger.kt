/*
 * Receives certificate transparency verification results and reports only failures to Develytics
 * as network errors under the CertificateTransparency feature, while successes are ignored. Each
 * failure is sent with a short reason name and an info text that joins the host with the result's
 * own string form.
 */
package com.callevik.android.network.logging

import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature

class CertificateTransparencyLogger(
    private val develytics: Develytics
) : CTLogger {
    override fun log(host: String, result: VerificationResult) {
        when (result) {
            is VerificationResult.Success -> Unit
            is VerificationResult.Failure -> logFailure(
                host,
                getReason(result),
                result.toString()
            )
        }
    }

    /**
     * Because this when is used as a return value, it must cover every failure subtype, so a new
     * subtype added to the library stops compilation here until it is given a name.
     */
    private fun getReason(reason: VerificationResult.Failure): String {
        return when (reason) {
            VerificationResult.Failure.NoCertificates -> "NoCertificates"
            is VerificationResult.Failure.LogServersFailed -> "LogServersFailed"
            VerificationResult.Failure.NoScts -> "NoScts"
            is VerificationResult.Failure.TooFewSctsTrusted -> "TooFewSctsTrusted"
            is VerificationResult.Failure.UnknownIoException -> "UnknownIoException"
            is VerificationResult.Failure.TooFewDistinctOperators -> "TooFewDistinctOperators"
        }
    }

    private fun logFailure(host: String, failureReason: String, info: String) {
        // The reason becomes the error name, and the info reads "<host> - <result text>".
        val failure = Error.Network(
            failureReason,
            Feature.CertificateTransparency,
            "$host - $info"
        )
        develytics.trackError(failure)
    }
}
