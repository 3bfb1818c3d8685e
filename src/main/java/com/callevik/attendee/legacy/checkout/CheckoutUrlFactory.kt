/*
 * Builds the checkout URL for a tickets link. It parses the link with OkHttp and merges app
 * defaults, the affiliate code, the stable id, the link's own query values, the caller's values
 * and the session ids into one map. It keeps only keys that match a CheckoutQueryParams paramName
 * and appends those, with the promo code last among them, followed by any extra tweak parameters.
 * An unparseable link is logged and returned unchanged.
 */
package com.callevik.attendee.legacy.checkout

import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.checkoutExtraQueryParms
import com.callevik.android.integrations.statsig.usecase.GetStatsigStableId
import com.callevik.attendee.legacy.analytics.GetHeapAnalyticsSessionInfo
import com.callevik.attendee.legacy.checkout.utilities.CheckoutQueryParams
import com.callevik.attendee.legacy.checkout.utilities.appendParams
import com.callevik.integrations.checkout.model.CheckoutUrl
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.logger.Logger
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale
import javax.inject.Inject

internal class CheckoutUrlFactory @Inject constructor(
    private val getSession: GetHeapAnalyticsSessionInfo,
    private val tweaks: Tweaks,
    private val logger: Logger,
    private val getAffiliateCode: GetAffiliateCode,
    private val getStatsigStableId: GetStatsigStableId,
) {

    @Suppress("SameParameterValue")
    fun create(ticketsUrl: String, queryParams: Map<String, String>): CheckoutUrl {
        val parsed = ticketsUrl.toHttpUrlOrNull()
        // Nothing is appended on this path, so the caller gets exactly the string it passed in.
        if (parsed == null) {
            logger.e("CheckoutUrlFactory", "Checkout URL $ticketsUrl was unparseable")
            return CheckoutUrl(ticketsUrl)
        }
        val ticketsUrlWithQueryParams = parsed.newBuilder()
        // Later puts in mergeParams replace earlier ones, so values from the caller win over the
        // link's own values, and the link's values win over the defaults.
        val queryParamsMapToAppend = mergeParams(
            affCode = getAffiliateCode().affiliateCode,
            stableID = getStatsigStableId.invoke(),
            uriParameters = queryParams,
            url = parsed,
        )
        appendParams(
            queryParams = filterAllowedKeys(queryParamsMapToAppend),
            urlBuilder = ticketsUrlWithQueryParams,
        )
        // This extension call runs after the filtered parameters, so whatever the tweak status
        // supplies comes after them in the query.
        ticketsUrlWithQueryParams.appendParams(tweaks.get(checkoutExtraQueryParms).status)
        return CheckoutUrl(ticketsUrlWithQueryParams.build().toString())
    }

    private fun appendParams(queryParams: Map<String, String>, urlBuilder: HttpUrl.Builder) {
        // PROMO_CODE takes precedence over DISCOUNT. For example, with promo A and discount B,
        // only A is added, under the PROMO_CODE name.
        val promoCode = queryParams[CheckoutQueryParams.PROMO_CODE.paramName] ?: queryParams[CheckoutQueryParams.DISCOUNT.paramName]
        for ((k, v) in queryParams) {
            if (k == CheckoutQueryParams.DISCOUNT.paramName || k == CheckoutQueryParams.PROMO_CODE.paramName) {
                // don't add these here, we want to guarantee PROMO_CODE is added last
                continue
            }
            // The encoded variant adds values as given, so callers must supply values that are
            // already encoded.
            urlBuilder.addEncodedQueryParameter(k, v) // value, encoded
        }
        promoCode?.let {
            urlBuilder.addEncodedQueryParameter(CheckoutQueryParams.PROMO_CODE.paramName, it)
        }
    }

    private fun mergeParams(
        affCode: String,
        stableID: String,
        uriParameters: Map<String, String>,
        url: HttpUrl,
    ): Map<String, String> {
        // The session info is read once per call, before the map is built.
        val info = getSession()
        return buildMap {
            // Defaults go in first so that any later entry with the same key overrides them.
            put(CheckoutQueryParams.AFFILIATE_CODE.paramName, affCode)
            put(CheckoutQueryParams.STABLE_ID.paramName, stableID)
            put(CheckoutQueryParams.PROFILE.paramName, "mobile_android")
            put(CheckoutQueryParams.OVERRIDE_STATSIG.paramName, "enable_express_google_pay:gpay")
            put(CheckoutQueryParams.LOCALE.paramName, Locale.getDefault().toLanguageTag())
            put(CheckoutQueryParams.REBRANDING_ENABLED.paramName, "true")
            put(CheckoutQueryParams.APP_REBRANDING_ACTIVE.paramName, "true")
            put(CheckoutQueryParams.REBRANDING_STATUS.paramName, "variant")

            // Add all original query params
            val queryParams = url.queryParameterNames
                .associate { it to (url.queryParameter(it) ?: "") }
                .filter { (_, value) -> value.isNotEmpty() }
            // Original query parameters with empty or missing values are dropped here rather than
            // overriding a default.
            putAll(queryParams)
            putAll(uriParameters)

            // The Heap ids are put last, so they replace same-key values from the URL or the
            // caller. A null id leaves any earlier value in place.
            info.heapSessionId?.let {
                put(CheckoutQueryParams.HEAP_SESSION_ID.paramName, it)
            }
            info.heapUserId?.let {
                put(CheckoutQueryParams.HEAP_USER_ID.paramName, it)
            }
        }
    }

    private fun filterAllowedKeys(queryParams: Map<String, String>): Map<String, String> {
        return queryParams
            .filter {
                PARAMS_WHITELIST.contains(it.key)
            }
    }

    private companion object {
        /**
         * Computed on first use and reused for every later call.
         */
        val PARAMS_WHITELIST by lazy {
            CheckoutQueryParams.entries.map { it.paramName }
        }
    }
}
