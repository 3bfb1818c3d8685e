package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.os.Bundle
import com.callevik.android.network.config.NetworkConfig
import com.callevik.attendee.legacy.checkout.CheckoutUrlFactory
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment
import com.callevik.attendee.legacy.common.extensions.isEventId
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.extensions.extractUriParams
import com.callevik.shared.utilities.ScreenBuilder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OpenCheckout @Inject constructor(
    private val analytics: LegacyAnalytics,
    private val errorHandler: DeeplinkErrorHandler,
    private val networkConfig: NetworkConfig,
    private val urlFactory: CheckoutUrlFactory,
) {
    operator fun invoke(
        eventId: String?,
        uriParams: Bundle?,
    ): DeepLinkAction =
        eventId?.let {
            // A non-null id that fails the event-id check takes the same error path as a missing
            // id.
            if (!it.isEventId()) return@let null

            val screenBuilder = createScreenBuilder(eventId, uriParams)
            // The leading null entry is kept in the builder list ahead of the checkout screen; the
            // list order is significant.
            val builders = listOf(null, screenBuilder)
            // Checkout analytics are logged only after the id is validated and the screen builder
            // is built.
            analytics.log(AnalyticsAction.CHECKOUT)

            DeepLinkAction.ScreenBuilderNavigation(builders)
        } ?: errorHandler(false, null, false)

    fun createScreenBuilder(
        eventId: String,
        uriParams: Bundle?,
    ): ScreenBuilder {
        val previousViewEventSource = AnalyticsLabel.TICKET_TYPE_UNKNOWN
        val checkoutUrl =
            urlFactory.create(
                rawUrl = generateCheckoutUrl(networkConfig, eventId),
                params = uriParams.extractUriParams() + (uriParams?.getUTMs() ?: emptyMap()),
            )

        return EmbeddedCheckoutPageViewFragment.screenBuilder(
            eventId,
            previousViewEventSource,
            checkoutUrl,
            PromotedSearchParams(
                eventId = eventId,
            ),
        )
    }

    private fun generateCheckoutUrl(
        networkConfig: NetworkConfig,
        eventId: String,
    ): String =
        networkConfig.webUrl.toHttpUrlOrNull()!!
            .newBuilder()
            .addEncodedPathSegment("checkout-external")
            .addEncodedQueryParameter("eid", eventId)
            .build()
            .toString()

    // Every parameter except "aff" is forwarded.
    private fun Bundle.getUTMs(): Map<String, String> =
        keySet()
            .toMutableSet()
            .apply {
                // A key whose value is not a string maps to an empty string, not null.
                removeIf { it == "aff" }
            }.associateWith { key ->
                getString(key)
                    .orEmpty()
            }
}
