/*
 * Maps a deep link uri to a DeepLinkAction by its first path segment, passing each known root to
 * an injected opener and any other root to the error handler. Before dispatching, it launches a
 * coroutine on the application scope that records the affiliate code from the "aff" query
 * parameter. Sign-in and reset-password actions come from caller-supplied lambdas. Most openers
 * also receive the GA label's value and the isBranchLink flag.
 */
package com.callevik.attendee.deeplink.usecase

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.deeplink.usecase.actions.OpenCreatorCollection
import com.callevik.attendee.deeplink.usecase.actions.OpenDigitalPage
import com.callevik.attendee.deeplink.usecase.actions.OpenEditorialCollection
import com.callevik.attendee.deeplink.usecase.actions.OpenEvent
import com.callevik.attendee.deeplink.usecase.actions.OpenLandingPage
import com.callevik.attendee.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.deeplink.usecase.actions.OpenReview
import com.callevik.attendee.deeplink.usecase.actions.OpenSearchResult
import com.callevik.attendee.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.deeplink.usecase.actions.OpenUserSection
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFeedFragment
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.serializedName
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.normalizedUriPath
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Represents the domain logic required to navigate the user to the correct screen.
 */
class DeepLinkProvider @Inject constructor(
    @Named("application") private val coroutineScope: CoroutineScope,
    private val openEvent: OpenEvent,
    private val openOrganizer: OpenOrganizer,
    private val openEditorialCollection: OpenEditorialCollection,
    private val openCreatorCollection: OpenCreatorCollection,
    private val openUserSection: OpenUserSection,
    private val openReview: OpenReview,
    private val openSearchResult: OpenSearchResult,
    private val openLandingPage: OpenLandingPage,
    private val legacyOpenFeedFragmentCommand: LegacyOpenFeedFragment,
    private val errorHandler: DeeplinkErrorHandler,
    private val openDigitalPage: OpenDigitalPage,
    private val openTickets: OpenTickets,
    private val splitPath: SplitPath,
    private val setJourneyReferral: SetJourneyReferral
) {

    fun invoke(
        uriData: Uri?,
        uriParams: Bundle?,
        label: GALabel,
        isBranchLink: Boolean,
        actionForSignIn: (Array<String>) -> DeepLinkAction,
        actionForResetPassword: () -> DeepLinkAction
    ): DeepLinkAction {
        return when (uriData) {
            // A null uri opens nothing and records no referral.
            null -> DeepLinkAction.ScreenBuilderNavigation(emptyList())
            else -> {
                val path = uriData.normalizedUriPath()
                // Fall back to the deep link affiliate code when the uri has none.
                val affiliateCode = uriData.getQueryParameter("aff")
                    ?: AffiliateCode.DEEP_LINK.serializedName!!
                // Record the referral in the background.
                coroutineScope.launch {
                    // The returned action does not wait for this coroutine to finish.
                    setJourneyReferral(affiliateCode)
                }
                val pathSegments = splitPath(path)
                // Null when the path has no segments.
                val rootUri = pathSegments.firstOrNull()
                // Lowercasing with Locale.US matches roots case-insensitively, so "/E/…" still
                // opens an event, without locale-specific case rules such as the Turkish dotted
                // and dotless i.
                val rootUriKey = rootUri?.lowercase(Locale.US)
                // The greedy regex strips everything through the last hyphen of the second
                // segment: "event-1010101010" gives "1010101010", "summer-jazz-42" gives "42", and
                // a segment without a hyphen stays whole. The same value is passed as the
                // organizer, collection and ticket id.
                val eventId = pathSegments.getOrNull(1)?.replace(Regex(".+-"), "")

                // "collection" and "c" share the editorial opener, and one of the two landing-page
                // roots passes no segments. "checkout-external" returns an empty navigation, and
                // for "u" isBranchLink becomes shouldSeeDraftEvents. An unknown root, or a null
                // one from an empty path, reaches the error handler with removeTopActivity true.
                when (rootUriKey) {
                    "e" -> openEvent(
                        eventIdString = eventId, // event-1010101010
                        eventDateString = uriParams,
                        searchSource = label.value,
                        masterReferralTrackingId = AffiliateCode.DEEP_LINK,
                        isBranchLink = isBranchLink
                    )

                    "o" -> openOrganizer(
                        organizerIdString = eventId, // organizer-1010101010
                        searchMethod = label.value,
                        isBranchLink = isBranchLink
                    )

                    "collection", "c" -> openEditorialCollection(
                        collectionIdString = eventId, // collection-1010101010
                        isBranchLink = isBranchLink
                    )

                    "cc" -> openCreatorCollection(
                        creatorCollectionIdString = eventId, // cc-1010101010
                        gaLabel = label.value,
                        isBranchLink = isBranchLink
                    )

                    "signin" -> actionForSignIn(pathSegments)
                    "resetpassword" -> actionForResetPassword()

                    "u" -> openUserSection(
                        pathSegments = pathSegments,
                        label = label,
                        originalUri = uriData,
                        shouldSeeDraftEvents = isBranchLink
                    )

                    "d" -> openSearchResult(
                        pathSegments = pathSegments,
                        params = uriParams,
                        label = label,
                        originalUri = uriData,
                        isBranchLink = isBranchLink
                    )

                    "mytickets" -> openTickets(eventId, uriParams)

                    "l" -> openLandingPage(
                        segments = pathSegments,
                        searchMedium = label.value,
                        originalUri = uriData,
                        isBranchLink = isBranchLink
                    )

                    "eventbriteapp" -> openLandingPage(
                        segments = null,
                        searchMedium = label.value,
                        originalUri = uriData,
                        isBranchLink = isBranchLink
                    )

                    "reviews" -> openReview(
                        uri = uriData,
                        data = uriParams
                    )

                    "directory" -> legacyOpenFeedFragmentCommand(searchSource = label.value)

                    "x" -> openDigitalPage(uriData.toString(), eventId, label.value)

                    "checkout-external" -> DeepLinkAction.ScreenBuilderNavigation(emptyList())

                    else -> errorHandler(
                        isBranchLink = isBranchLink,
                        uri = uriData,
                        removeTopActivity = true
                    )
                }
            }
        }
    }
}
