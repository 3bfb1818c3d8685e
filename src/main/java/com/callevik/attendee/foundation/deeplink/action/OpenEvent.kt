/*
 * Routes an event deep link to one of three legacy openers: contact organizer, checkout or event
 * detail. UTM parameters, the preloaded payload and the sharing user ID are read from the bundle
 * up front and passed on. A null event ID always leads to the deep-link error action.
 */
package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import android.os.Bundle
import com.callevik.android.network.config.NetworkConfig
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCheckoutFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenContactOrganizerFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenEventDetailFragment
import com.callevik.shared.activities.DeepLinkAction
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OpenEvent @Inject constructor(
    private val legacyOpenContactOrganizerFragment: LegacyOpenContactOrganizerFragment,
    private val legacyOpenEventDetailFragment: LegacyOpenEventDetailFragment,
    private val legacyOpenCheckout: LegacyOpenCheckoutFragment,
    private val errorHandler: DeeplinkErrorHandler,
    private val networkConfig: NetworkConfig,
) {
    operator fun invoke(
        eventId: String?,
        uriParams: Bundle?,
        label: String,
        isBranchIOLink: Boolean,
        isFromDeeplink: Boolean,
    ): DeepLinkAction {
        val utmMap = uriParams?.getUTMs().orEmpty()
        val preloadedInfo = uriParams?.getPreloadedInfo().orEmpty()
        val sharingUserId = uriParams?.getSharingUserId()

        // The first matching branch wins, so a link carrying both contact_organizer and w opens
        // the organizer. Only the presence of a string value under each key is checked, not what
        // it contains.
        return when {
            eventId != null && uriParams?.getString("contact_organizer") != null ->
                legacyOpenContactOrganizerFragment.invoke(eventId, label, utmMap)

            // Inside this branch uriParams is smart-cast to non-null, because the safe call
            // returned a value.
            eventId != null &&
                uriParams?.getString(
                    "w",
                ) != null ->
                legacyOpenCheckout.invoke(
                    eventId,
                    uriParams.toMap(),
                    ticketsUrl = generateCheckoutUrl(networkConfig, eventId),
                    utms = utmMap,
                    preloadedInfo = preloadedInfo,
                )

            // The detail opener gets the whole bundle as a map, and also the payload and sg values
            // separately.
            eventId != null ->
                legacyOpenEventDetailFragment.invoke(
                    eventId,
                    label,
                    isFromDeeplink,
                    utmMap,
                    uriParams?.toMap().orEmpty(),
                    preloadedInfo,
                    sharingUserId,
                )

            else -> invalidEventIdAction(isBranchIOLink)
        }
    }

    private fun invalidEventIdAction(isBranchIOLink: Boolean) = errorHandler(isBranchIOLink, null, false)

    /**
     * Builds the same checkout-external?eid URL as in OpenCheckout, and the !! throws if webUrl
     * does not parse.
     */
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

    /**
     * Values that are missing, not strings or empty are dropped; for example, {a=x, b="", n=5}
     * gives {a=x}.
     */
    private fun Bundle.toMap(): Map<String, String> {
        val resultMap = keySet().associateWith { key -> getString(key, "") }
        return resultMap.filterValues { value -> value.isNotEmpty() }.toMap()
    }

    private fun Bundle.getUTMs(): Map<String, String> =
        keySet()
            .toMutableSet()
            .apply {
                // Unlike the version in OpenCheckout, this keeps only keys that start with utm,
                // checked case-sensitively; for example, {utm_source=a, w=1} gives {utm_source=a}.
                removeIf { !it.startsWith("utm") }
            }.associateWith { key ->
                getString(key)
                    .orEmpty()
            }

    /**
     * The sg value is passed to the detail opener as the sharing user ID.
     */
    private fun Bundle.getSharingUserId(): String? = getString("sg")

    /**
     * Gives at most one entry, payload, and only when it holds a non-empty string.
     */
    private fun Bundle.getPreloadedInfo(): Map<String, String> =
        toMap()
            .filterKeys { it == "payload" }
}
