/*
 * Turns an incoming deep link into a DeepLinkAction by routing on its first path segment. invoke
 * normalizes the URI path, passes the URI to affiliate tracking and splits the path. It then hands
 * the second segment, the segment list, the URI or the query bundle to one injected action per
 * route. The caller supplies callbacks that build the sign-in and password-reset actions, in place
 * of injected actions. Anything that does not match goes to the error handler.
 */
package com.callevik.attendee.legacy.deeplink.usecase

import javax.inject.Inject

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.foundation.deeplink.action.OpenCheckout
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenCreatorCollection
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEditorialCollection
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEvent
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFeed
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenLandingPage
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenRebrandingByInvitation
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenSearchResult
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenUserSection
import com.callevik.attendee.rebranding.foundation.deeplink.TrackAffiliateCode
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.normalizedUriPath
import java.util.Locale

/**
 * List of possible actions produced by given deep link
 */
@Deprecated("Use Composite Deeplinks instead")
class DeepLinkProvider @Inject constructor(
    private val openEvent: OpenEvent,
    private val openOrganizer: OpenOrganizer,
    private val openEditorialCollection: OpenEditorialCollection,
    private val openCreatorCollection: OpenCreatorCollection,
    private val openUserSection: OpenUserSection,
    private val openSearchResult: OpenSearchResult,
    private val openLandingPage: OpenLandingPage,
    private val openFeed: OpenFeed,
    private val errorHandler: DeeplinkErrorHandler,
    private val openTickets: OpenTickets,
    private val splitPath: SplitPath,
    private val trackAffiliateCode: TrackAffiliateCode,
    private val openRebrandingByInvitation: OpenRebrandingByInvitation,
    private val openCheckout: OpenCheckout,
) {

    /**
     * label feeds analytics and isBranchLink is passed through unchanged by most routes.
     * actionForSignIn receives the split segments, while actionForResetPassword takes no
     * arguments.
     */
    operator fun invoke(
        uriData: Uri?,
        uriParams: Bundle?,
        label: AnalyticsLabel,
        isBranchLink: Boolean,
        actionForSignIn: (pathSegments: Array<String>) -> DeepLinkAction,
        actionForResetPassword: () -> DeepLinkAction,
    ): DeepLinkAction {
        // A missing URI yields an empty screen-builder navigation and skips affiliate tracking.
        // The "checkout-external" route returns the same empty action.
        if (uriData == null) return DeepLinkAction.ScreenBuilderNavigation(emptyList())
        val uriPath = uriData.normalizedUriPath()
        // Tracking runs for every non-null URI before routing, so unmatched links still reach
        // trackAffiliateCode.
        trackAffiliateCode(uriData)
        val pathSegments = splitPath(uriPath)
        // Locale.US keeps lowercasing independent of the device locale, so "SIGNIN" still matches
        // "signin" where a Turkish locale would produce a dotless i. Only the first segment is
        // lowercased; the id keeps its case.
        val firstSegment = pathSegments.firstOrNull()?.lowercase(Locale.US)
        // strips everything up to the last dash, leaving the trailing id
        val secondSegment = pathSegments.getOrNull(1)?.replace(".+-".toRegex(), "")
        // For example, the path E/summer-fest-123 gives firstSegment "e" and secondSegment "123"
        // and is routed to openEvent. Both "c" and "collection" open an editorial collection. An
        // empty path (null segment) or an unknown segment falls to the error handler with
        // forceExternalBrowser set.
        return when (firstSegment) {
            "e" -> openEvent(secondSegment, uriParams, label.value, isBranchLink)
            "o" -> openOrganizer(secondSegment, label.value, isBranchLink)

            "c" -> openEditorialCollection(secondSegment, isBranchLink)
            "d" -> openSearchResult(pathSegments, uriParams, label, uriData, isBranchLink)
            "l" -> openLandingPage(pathSegments, label.value, uriData, isBranchLink)
            "cc" -> openCreatorCollection(secondSegment, label.value, isBranchLink)
            "collection" -> openEditorialCollection(secondSegment, isBranchLink)
            "mytickets" -> openTickets(secondSegment, uriParams)
            "eventbriteapp" -> openLandingPage(null, label.value, uriData, isBranchLink)
            "directory" -> openFeed(screenName = label.value)
            "checkout-external" -> DeepLinkAction.ScreenBuilderNavigation(emptyList())
            "u" -> openUserSection(pathSegments, label, uriData, isBranchLink)
            "signin" -> actionForSignIn(pathSegments)
            "resetpassword" -> actionForResetPassword()
            "friends-app-invite" -> openRebrandingByInvitation()
            "checkout" -> openCheckout(secondSegment, uriParams)
            else -> errorHandler(
                isBranchIOLink = isBranchLink,
                uri = uriData,
                forceExternalBrowser = true,
            )
        }
    }
}
