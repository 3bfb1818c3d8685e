/*
 * Records an affiliate code whenever a deeplink passes through, then returns the deeplink
 * unhandled so that later processors still act on it. The code comes from the "aff" extra when
 * that extra is present. Otherwise it comes from one of two supplied providers, chosen by whether
 * the link is HTTP.
 */
package com.callevik.deeplinks.processors

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

class AffiliateCodeTrackingProcessor(
    private val develytics: Develytics,
    private val setAffiliateCode: (AffiliateCode) -> Unit,
    private val affiliateCodeNotification: () -> AffiliateCode,
    private val affiliateCodeNotificationCenter: () -> AffiliateCode
) : DeeplinkProcessor {

    override fun transform(deeplink: Deeplink): DeeplinkAction {
        trackAffiliateCode(deeplink, deeplink.extras)
        return deeplink.toUnhandled()
    }

    private fun trackAffiliateCode(deeplink: Deeplink, queryParams: Map<String, String>) {
        try {
            val affiliateParam: String? = queryParams["aff"]
            // Order matters here. An explicit "aff" value wins even for HTTP links, so an http
            // link with aff=x stores External("x") and not the notification code.
            when {
                affiliateParam != null -> setAffiliateCode.invoke(
                    AffiliateCode.External(affiliateParam)
                )

                deeplink.isHttp -> setAffiliateCode.invoke(
                    affiliateCodeNotification.invoke()
                )

                else -> setAffiliateCode.invoke(
                    affiliateCodeNotificationCenter.invoke()
                )
            }
        } catch (e: Exception) {
            // Exceptions from the providers or the setter are reported instead of rethrown, so
            // transform still returns Unhandled when tracking fails.
            develytics.trackError(
                error = Error.Unknown(
                    name = "NativeUriProvider",
                    feature = Feature.Deeplink,
                    info = "trackAffiliateCode function: $e",
                    throwable = e
                )
            )
        }
    }

}
