/*
 * Turns a native deep-link path into a DeepLinkAction and stores an affiliate code as a side
 * effect. The affiliate code comes from the URI's query or, failing that, from one of two
 * fallbacks chosen by where the link came from. Routing then switches on the lowercased first path
 * segment. The second segment, trimmed to its text after the last hyphen, is the id passed to the
 * openers. Unknown or missing ids yield an empty screen-builder navigation.
 */
package com.callevik.attendee.legacy.deeplink.usecase

import javax.inject.Inject

import android.net.Uri
import android.os.Bundle
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.foundation.deeplink.action.OpenCheckout
import com.callevik.attendee.foundation.deeplink.action.OpenEvent
import com.callevik.attendee.foundation.deeplink.action.OpenFeedbackFragment
import com.callevik.attendee.foundation.deeplink.action.OpenSignin
import com.callevik.attendee.legacy.analytics.affiliateCodeNotification
import com.callevik.attendee.legacy.analytics.affiliateCodeNotificationCenter
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEditorialCollection
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenPushSettings
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenRebrandingByInvitation
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenSearch
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenUserSection
import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.RefreshTickets
import com.callevik.legacy.common.analytics.AnalyticsLabel.DEEPLINK_NATIVE
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.shared.activities.DeepLinkAction
import java.util.Locale

@Deprecated("")
class NativeUriProvider @Inject constructor(
    private val openEvent: OpenEvent,
    private val openOrganizer: OpenOrganizer,
    private val openEditorialCollection: OpenEditorialCollection,
    private val openCheckout: OpenCheckout,
    private val refreshTickets: RefreshTickets,
    private val openSearch: OpenSearch,
    private val openPushSettings: OpenPushSettings,
    private val openUserSection: OpenUserSection,
    private val openTickets: OpenTickets,
    private val openSignin: OpenSignin,
    private val openFeedbackFragment: OpenFeedbackFragment,
    private val openRebrandingByInvitation: OpenRebrandingByInvitation,
    private val splitPath: SplitPath,
    private val setAffiliateCode: SetAffiliateCode,
    private val develytics: Develytics
) {
    /**
     * Tracking runs first and never stops routing, since its failures are caught; the uri feeds
     * only the affiliate code.
     */
    operator fun invoke(
        path: String,
        uriParams: Bundle?,
        linkFromExternal: Boolean,
        isBranchLink: Boolean,
        uri: Uri?
    ): DeepLinkAction {
        trackAffiliateCode(uri, linkFromExternal)
        return createDeepLinkAction(path, uriParams, isBranchLink)
    }

    /**
     * Routes without touching the affiliate code, so calling it directly skips tracking.
     */
    internal fun createDeepLinkAction(
        path: String,
        uriParams: Bundle?,
        isBranchLink: Boolean
    ): DeepLinkAction {
        val pathSegments = splitPath(path)
        // Null if splitPath returns an empty list. Lowercasing with Locale.US keeps matching
        // stable under locales such as Turkish, where "I" would not lower to "i".
        val deepLinkId = pathSegments.getOrNull(0)?.lowercase(Locale.US)
        // Keep only what follows the last hyphen of the second segment (e.g. the id at the end of a slug)
        val cleanedUpPath = if (pathSegments.size > 1) {
            // For example "summer-party-12345" becomes "12345". A segment with no hyphen, or with
            // a hyphen only as its first character, stays unchanged, because the pattern needs at
            // least one character before the hyphen.
            pathSegments[1].replace(Regex(".+-"), "")
        } else {
            // Single-segment paths such as "search" leave the id null, and openers that take an id
            // receive that null.
            null
        }

        // Matching uses the lowercased id, so "Event" and "EVENT" both reach openEvent; a null id
        // falls to the else branch.
        return when (deepLinkId) {
            EVENT, E -> openEvent.invoke(cleanedUpPath, uriParams, DEEPLINK_NATIVE.value, isBranchLink, false)
            // The user opener gets all segments rather than the trimmed id, so deeper path parts
            // stay available to it.
            USER, U -> openUserSection.invoke(pathSegments, DEEPLINK_NATIVE, uri = null, isBranchIOLink = isBranchLink)
            ORDER -> openTickets.invoke(cleanedUpPath, uriParams)
            SOCIALGRAPH_INVITATION -> openRebrandingByInvitation.invoke()
            FRIENDS_APP_INVITE -> openRebrandingByInvitation.invoke()
            TICKETS -> openTickets.invoke(cleanedUpPath, uriParams)
            SETTINGS_PUSH -> openPushSettings.invoke()
            CHECKOUT -> openCheckout.invoke(cleanedUpPath, uriParams)
            SEARCH -> openSearch.invoke(uriParams)
            SIGNIN -> openSignin.invoke()
            // The feedback URL comes from the "form_url" entry of uriParams and is null when
            // either the bundle or the entry is absent.
            FEEDBACK_SERVICE -> openFeedbackFragment.invoke(uriParams?.getString(PARAM_FEEDBACK_URL))
            O, ORGANIZER -> openOrganizer.invoke(cleanedUpPath, DEEPLINK_NATIVE.value, isBranchLink)
            COLLECTION, C -> openEditorialCollection.invoke(cleanedUpPath, isBranchLink)
            else -> DeepLinkAction.ScreenBuilderNavigation(emptyList())
        }
    }

    /**
     * An explicit "aff" query value is preferred; without one, including when uri is null, the
     * fallback depends on linkFromExternal.
     */
    private fun trackAffiliateCode(uri: Uri?, linkFromExternal: Boolean) {
        try {
            // Uri.getQueryParameter throws on opaque URIs; the catch below reports that instead of
            // crashing.
            val affiliateCode: String? = uri?.getQueryParameter(AFFILIATE_CODE)
            affiliateCode?.let {
                setAffiliateCode(AffiliateCode.External(it))
            } ?: kotlin.run {
                if (linkFromExternal) {
                    setAffiliateCode(affiliateCodeNotification)
                } else {
                    setAffiliateCode(affiliateCodeNotificationCenter)
                }
            }
        } catch (ex: Exception) {
            // The exception is only reported through develytics and then swallowed, so the caller
            // still gets its DeepLinkAction.
            Error.Unknown(
                name = "NativeUriProvider",
                feature = Feature.Deeplink,
                info = "trackAffiliateCode function: $ex",
                throwable = ex
            ).also(develytics::trackError)
        }
    }

    /**
     * Path ids are matched after lowercasing, so they must stay lowercase to match; the single
     * letters are aliases of the long forms.
     */
    companion object {
        private const val SOCIALGRAPH_INVITATION = "social-graph-invitation"
        private const val FRIENDS_APP_INVITE = "friends-app-invite"
        private const val SEARCH = "search"
        private const val SIGNIN = "signin"
        private const val USER = "user"
        private const val U = "u"
        private const val ORDER = "order"
        private const val TICKETS = "tickets"
        private const val SETTINGS_PUSH = "settings-push"
        private const val CHECKOUT = "checkout"
        private const val EVENT = "event"
        private const val E = "e"
        private const val ORGANIZER = "organizer"
        private const val O = "o"
        private const val FEEDBACK_SERVICE = "feedback-service"
        private const val PARAM_FEEDBACK_URL = "form_url"
        private const val COLLECTION = "collection"
        private const val C = "c"
        private const val AFFILIATE_CODE = "aff"
    }
}
