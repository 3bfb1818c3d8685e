/*
 * Turns the path of a native deeplink into a DeepLinkAction. SplitPath splits the path, the first
 * segment picks the action opener, and the second segment, when present, is passed on as the id.
 * Before it chooses, it starts recording an affiliate code as the journey referral on the injected
 * coroutine scope, so the returned action never waits for that write.
 */
package com.callevik.attendee.deeplink.usecase

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.deeplink.usecase.actions.OpenCheckoutWidget
import com.callevik.attendee.deeplink.usecase.actions.OpenEditorialCollection
import com.callevik.attendee.deeplink.usecase.actions.OpenEvent
import com.callevik.attendee.deeplink.usecase.actions.OpenLogin
import com.callevik.attendee.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.deeplink.usecase.actions.OpenPushSettings
import com.callevik.attendee.deeplink.usecase.actions.OpenSearch
import com.callevik.attendee.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.deeplink.usecase.actions.OpenUserSection
import com.callevik.attendee.deeplink.usecase.actions.usecase.RefreshTickets
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.getSerializedName
import com.callevik.shared.activities.DeepLinkAction
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Maps the path of a native deeplink to the matching DeepLinkAction.
 */
internal class NativeUriProvider @Inject constructor(
    @Named("application") private val coroutineScope: CoroutineScope,
    private val openEvent: OpenEvent,
    private val openOrganizer: OpenOrganizer,
    private val openEditorialCollection: OpenEditorialCollection,
    private val openCheckoutWidget: OpenCheckoutWidget,
    private val openLogin: OpenLogin,
    private val refreshTickets: RefreshTickets,
    private val openSearch: OpenSearch,
    private val openPushSettings: OpenPushSettings,
    private val openUserSection: OpenUserSection,
    private val openTickets: OpenTickets,
    private val splitPath: SplitPath,
    private val setJourneyReferral: SetJourneyReferral
) {

    /**
     * Example: path "E/abc123/" splits to ["E", "abc123"], the first segment lowercases to "e",
     * and openEvent gets id "abc123". A lone "search" gives a null id.
     */
    fun invoke(
        path: String,
        uriParams: Bundle?,
        linkFromExternal: Boolean,
        isBranchLink: Boolean,
        uri: Uri?
    ): DeepLinkAction {

        // If the path has no non-empty segment, SplitPath returns an empty array and the first
        // segment is treated as empty, which falls through to the default action.
        val pathSegments = splitPath(path)
        val firstSegment = pathSegments.getOrNull(0) ?: ""
        val gaLabel = GALabel.DEEPLINK_NATIVE
        val id = if (pathSegments.size > 1) pathSegments[1] else null
        // Without an aff query value, external links are tagged NOTIFICATION and in-app ones
        // NOTIFICATION_CENTER. This default is also what openEvent and openOrganizer-style openers
        // below receive, whether or not aff is set.
        val defaultAffiliateCode =
            if (linkFromExternal) AffiliateCode.NOTIFICATION else AffiliateCode.NOTIFICATION_CENTER
        val affiliateCodeFromUri = uri?.getQueryParameter("aff")
        // The !! throws if the enum constant has no serialized name, so any new default code must
        // carry one.
        val affiliateCode = affiliateCodeFromUri ?: defaultAffiliateCode.getSerializedName()!!
        // setJourneyReferral suspends, so it runs in this launched coroutine, and any delay in it
        // does not hold back the returned action.
        coroutineScope.launch {
            setJourneyReferral(affiliateCode)
        }
        // Matching ignores case, and Locale.US keeps lowercasing the same across device locales.
        // Several keys are aliases: o/organizer, e/event, c/collection, u/user and tickets/order.
        // An unknown or empty segment yields an empty ScreenBuilderNavigation.
        return when (firstSegment.lowercase(Locale.US)) {
            "verified" -> {
                // verified runs refreshTickets for its side effect first, then returns the login
                // action.
                refreshTickets()
                openLogin()
            }

            "o" -> openOrganizer(id, gaLabel.value, isBranchLink)

            "e" -> openEvent(id, uriParams, gaLabel.value, defaultAffiliateCode, isBranchLink)

            "tickets" -> openTickets(id, uriParams)

            "collection" -> openEditorialCollection(id, isBranchLink)

            "event" -> openEvent(id, uriParams, gaLabel.value, defaultAffiliateCode, isBranchLink)

            "organizer" -> openOrganizer(id, gaLabel.value, isBranchLink)

            "user" -> openUserSection(pathSegments, gaLabel, uri, isBranchLink)

            "c" -> openEditorialCollection(id, isBranchLink)
            "u" -> openUserSection(pathSegments, gaLabel, uri, isBranchLink)
            "search" -> openSearch(uriParams)
            "settings-push" -> openPushSettings()
            "login" -> openLogin()
            "order" -> openTickets(id, uriParams)
            "checkout" -> openCheckoutWidget(id, uriParams)

            else -> DeepLinkAction.ScreenBuilderNavigation(emptyList())
        }
    }
}
