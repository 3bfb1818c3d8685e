/*
 * Records an affiliate code each time a deep link URI is handled. The "aff" query parameter
 * becomes an external code, and a link without one records the shared deep-link code instead. Any
 * exception raised while reading or storing the code is reported to analytics and not rethrown, so
 * the caller's deep-link handling carries on.
 */
package com.callevik.attendee.rebranding.foundation.deeplink

import android.net.Uri
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.model.affiliateCodeDeepLink
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import javax.inject.Inject

class TrackAffiliateCode @Inject constructor(
    private val setAffiliateCode: SetAffiliateCode,
    private val develytics: Develytics,
) {
    operator fun invoke(uri: Uri) {
        try {
            val affiliateCode = uri.getQueryParameter("aff")
            if (affiliateCode != null) {
                setAffiliateCode.invoke(AffiliateCode.External(affiliateCode))
            } else {
                setAffiliateCode.invoke(affiliateCodeDeepLink)
            }
        } catch (e: Exception) {
            develytics.trackError(
                Error.Unknown(
                    "TrackAffiliateCode",
                    Feature.Deeplink,
                    info = "trackAffiliateCode function: $e",
                    throwable = e,
                ),
            )
        }
    }

    companion object
}
