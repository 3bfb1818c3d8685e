package com.callevik.attendee.rebranding.foundation.deeplink.internal

import javax.inject.Inject

import android.net.Uri
import android.os.Bundle

import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkModelPayloadAdapter
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.orElse
import com.callevik.android.language.core.right
import com.callevik.attendee.foundation.deeplink.action.OpenBrowser
import com.callevik.attendee.foundation.deeplink.action.OpenCheckout
import com.callevik.attendee.foundation.deeplink.action.OpenContactOrganizer
import com.callevik.attendee.foundation.deeplink.action.OpenEvent
import com.callevik.attendee.foundation.deeplink.action.OpenExternalBrowser
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.attendee.foundation.deeplink.action.OpenFeedbackFragment
import com.callevik.attendee.foundation.deeplink.action.OpenProfile
import com.callevik.attendee.foundation.deeplink.action.OpenReportEvent
import com.callevik.attendee.foundation.deeplink.action.OpenResetPassword
import com.callevik.attendee.foundation.deeplink.action.OpenSaved
import com.callevik.attendee.foundation.deeplink.action.OpenSearchResult
import com.callevik.attendee.foundation.deeplink.action.OpenSplitLoginOnboardingFragment
import com.callevik.attendee.foundation.deeplink.action.profile.OpenDeveloperSettings
import com.callevik.attendee.foundation.deeplink.action.profile.OpenFeatureFlags
import com.callevik.attendee.foundation.deeplink.action.profile.OpenLegacyFeatureFlags
import com.callevik.attendee.foundation.deeplink.action.profile.OpenLinkAccount
import com.callevik.attendee.foundation.deeplink.action.profile.OpenOrganizerProfile
import com.callevik.attendee.foundation.deeplink.action.profile.OpenTweaks
import com.callevik.attendee.foundation.deeplink.action.profile.closeAccount.OpenCloseAccount
import com.callevik.attendee.foundation.deeplink.action.profile.followedOrganizers.OpenFollowedOrganizersFragment
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFollowers
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFollowing
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFriends
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFriendsIntroduction
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFriendsOnboarding
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSigninWithPendingBookmark
import com.callevik.attendee.legacy.deeplink.usecase.SplitPath
import com.callevik.attendee.rebranding.foundation.deeplink.TrackAffiliateCode
import com.callevik.attendee.rebranding.guides.ui.deeplink.OpenGuide
import com.callevik.attendee.rebranding.order.changes.OpenOrderChanges
import com.callevik.attendee.rebranding.tickets.ui.deeplink.OpenMyTickets
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import com.callevik.legacy.network.utilities.transport.addMobileAndroidPlatformParam
import com.callevik.platform.agesignals.ui.presentation.usecase.OpenAgeSignals
import com.callevik.platform.logger.Logger
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.normalizedUriPath

class InternalDeeplinkProcessor @Inject constructor(
    private val openTickets: OpenMyTickets,
    private val openSignin: OpenSignin,
    private val openSigninWithPendingBookmark: OpenSigninWithPendingBookmark,
    private val openEvent: OpenEvent,
    private val openProfile: OpenProfile,
    private val openFeed: OpenFeed,
    private val openSaved: OpenSaved,
    private val openBrowser: OpenBrowser,
    private val openExternalBrowser: OpenExternalBrowser,
    private val openFollowedOrganizersFragment: OpenFollowedOrganizersFragment,
    private val openFeatureFlags: OpenFeatureFlags,
    private val openLegacyFeatureFlags: OpenLegacyFeatureFlags,
    private val openTweaks: OpenTweaks,
    private val openAgeSignals: OpenAgeSignals,
    private val openDeveloperSettings: OpenDeveloperSettings,
    private val openOrganizerProfile: OpenOrganizerProfile,
    private val openContactOrganizer: OpenContactOrganizer,
    private val openLinkAccount: OpenLinkAccount,
    private val openGuide: OpenGuide,
    private val openReportEvent: OpenReportEvent,
    private val openResetPassword: OpenResetPassword,
    private val openFriends: OpenFriends,
    private val openFollowing: OpenFollowing,
    private val openFollowers: OpenFollowers,
    private val openCheckout: OpenCheckout,
    private val splitPath: SplitPath,
    private val openSearchResult: OpenSearchResult,
    private val logger: Logger,
    private val openFeedbackFragment: OpenFeedbackFragment,
    private val openSplitLoginOnboardingFragment: OpenSplitLoginOnboardingFragment,
    private val openOrderChanges: OpenOrderChanges,
    private val authentication: Authentication,
    private val trackAffiliateCode: TrackAffiliateCode,
    private val openFriendsIntroduction: OpenFriendsIntroduction,
    private val openFriendsOnboarding: OpenFriendsOnboarding,
    private val openCloseAccount: OpenCloseAccount,
    private val bookmarkModelPayloadAdapter: BookmarkModelPayloadAdapter,
) {
    // The function maps an internal deeplink URI to a DeepLinkAction. The route comes from the
    // internal URI's path, while externalUri, if present, supplies the browser target, search path
    // or sign-in path for some routes.
    @Suppress("LongMethod", "CyclomaticComplexMethod", "UnusedPrivateMember")
    operator fun invoke(
        uri: Uri?,
        externalUri: Uri?,
        uriParams: Bundle?,
        isBranchLink: Boolean = false,
        analyticsLabel: String,
        actionForSignIn: (path: Array<String>) -> DeepLinkAction,
    ): Either<InternalDeepLinkError, DeepLinkAction> {
        // A null URI is reported as a path-not-found error, so callers handle it the same way as
        // an unknown route.
        if (uri == null) {
            return InternalDeepLinkError.InternalDeeplinkPathNotFoundError("Uri is null").left()
        }
        logger.d("Internal Deeplink", "Processing: ${uri.path}")
        val path = uri.path?.removePrefix("/")
        // A URI with no path, or a path that InternalRoute does not recognise, becomes a Left
        // error rather than a fallback action. The only leading slash is removed first, so
        // "/event" is looked up as "event".
        val route = InternalRoute.fromRoute(path) ?: return InternalDeepLinkError.InternalDeeplinkPathNotFoundError("Uri $uri without path").left()
        val action: DeepLinkAction = when (route) {
            InternalRoute.EVENT -> {
                // The affiliate code is recorded from the internal URI before the event action is
                // built, and only on this route.
                trackAffiliateCode.invoke(uri)
                openEvent.invoke(
                    eventId = uri.getIdParam(),
                    uriParams = uriParams,
                    label = analyticsLabel,
                    isBranchIOLink = isBranchLink,
                    isFromDeeplink = externalUri?.isFromDeeplink() ?: false,
                )
            }

            InternalRoute.TICKETS_DETAILS, InternalRoute.TICKETS -> {
                openTickets.invoke(uri.getIdParam(), uriParams)
            }

            InternalRoute.TICKETS_DETAILS_OLD -> {
                // This route reads the "order_id" parameter rather than "id". The same
                // OpenMyTickets action receives it either way.
                openTickets.invoke(uri.getOrderIdParam(), uriParams)
            }

            InternalRoute.SIGNIN -> {
                // When an external URI is present, sign-in is built by the caller's
                // actionForSignIn from that URI's split path. The internal URI's query flags are
                // ignored on this branch.
                if (externalUri != null) {
                    actionForSignIn.invoke(splitPath(externalUri.normalizedUriPath()))
                } else {
                    // A "payload" string in the extras that parses into a BookmarkModel starts
                    // sign-in with that pending bookmark. If the bundle is null, the key is
                    // missing or parsing yields null, plain sign-in runs instead.
                    uriParams?.getToBookmark()?.let { openSigninWithPendingBookmark.invoke(it) }
                        ?: openSignin.invoke(forceSocialOnboardingAfterLogin = uri.mustForceSocialOnboarding())
                }
            }

            InternalRoute.HOME -> {
                openFeed.invoke()
            }

            InternalRoute.PROFILE, InternalRoute.PROFILE_ACCOUNT_SETTINGS -> {
                openProfile.invoke()
            }

            InternalRoute.SAVED -> {
                openSaved.invoke()
            }

            InternalRoute.PROFILE_HELP_CENTER -> {
                // Each policy or help link opens outside the app on the localized host, with the
                // Android mobile platform parameter added.
                openExternalBrowser.invoke(LocalizedHostProvider.helpUrl.addMobileAndroidPlatformParam())
            }

            InternalRoute.PROFILE_PRIVACY_POLICY -> {
                openExternalBrowser.invoke(LocalizedHostProvider.privacyPolicyUrl.addMobileAndroidPlatformParam())
            }

            InternalRoute.PROFILE_TERMS_SERVICES -> {
                openExternalBrowser.invoke(LocalizedHostProvider.tosUrl.addMobileAndroidPlatformParam())
            }

            InternalRoute.PROFILE_ACCESSIBILITY_POLICY -> {
                openExternalBrowser.invoke(LocalizedHostProvider.accessibilityUrl.addMobileAndroidPlatformParam())
            }

            InternalRoute.PROFILE_COOKIES_POLICY -> {
                openExternalBrowser.invoke(LocalizedHostProvider.cookieUrl.addMobileAndroidPlatformParam())
            }

            InternalRoute.PROFILE_FOLLOWED_ORGANIZERS -> {
                openFollowedOrganizersFragment.invoke()
            }

            InternalRoute.LEGACY_FEATURE_FLAGS -> {
                openLegacyFeatureFlags.invoke()
            }

            InternalRoute.FEATURE_FLAGS -> {
                openFeatureFlags.invoke()
            }

            InternalRoute.TWEAKS -> {
                openTweaks.invoke()
            }

            InternalRoute.AGE_SIGNALS -> {
                openAgeSignals.invoke()
            }

            InternalRoute.DEVELOPER_SETTINGS -> {
                openDeveloperSettings.invoke()
            }

            InternalRoute.ORGANIZER -> {
                openOrganizerProfile.invoke(uri.getIdParam())
            }

            InternalRoute.CONTACT_ORGANIZER -> openContactOrganizer.invoke(
                organizerId = uri.getIdParam(),
                uriParams = uriParams,
                isBranchIOLink = isBranchLink,
            )

            InternalRoute.REPORT_EVENT -> openReportEvent.invoke(
                eventId = uri.getIdParam(),
                eventName = uri.getQueryParameter(QUERY_PARAM_EVENT_NAME),
                eventUrl = uri.getQueryParameter(QUERY_PARAM_EVENT_URL),
                eventCountry = uri.getQueryParameter(QUERY_PARAM_EVENT_COUNTRY),
            )

            InternalRoute.ONLINE_EVENT -> {
                // Without an external URI there is nothing to open in the browser, so the feed is
                // shown instead.
                externalUri?.let { openBrowser.invoke(it.toString()) } ?: openFeed.invoke()
            }

            InternalRoute.GUIDE -> openGuide.invoke(uri.getIdParam())
            InternalRoute.LINKED_ACCOUNTS -> openLinkAccount.invoke(
                isBranchIOLink = isBranchLink,
            )

            InternalRoute.RESET_PASSWORD -> openResetPassword.invoke(uriParams)
            InternalRoute.PROFILE_FRIENDS -> openFriends.invoke()
            InternalRoute.PROFILE_FOLLOWING -> openFollowing.invoke()
            InternalRoute.PROFILE_FOLLOWERS -> openFollowers.invoke()
            // The form URL is read from the extras bundle, not from the URI's query parameters. A
            // null bundle gives a null formUrl.
            InternalRoute.FEEDBACK_SERVICE -> openFeedbackFragment.invoke(
                url = uriParams?.getString(QUERY_PARAM_FORM_URL_KEY),
            )

            InternalRoute.CHECKOUT, InternalRoute.CHECKOUT_EXTERNAL -> {
                openCheckout.invoke(
                    eventId = uri.extractEid(),
                    uriParams = uriParams,
                )
            }

            InternalRoute.SEARCH_RESULT -> {
                // The search path and deeplink come from the external URI, not the internal one.
                // With no external URI the feed is opened as the fallback.
                externalUri?.let {
                    openSearchResult.invoke(
                        segments = splitPath(externalUri.normalizedUriPath()),
                        uriParams = uriParams,
                        label = AnalyticsLabel.DEEPLINK_HTTP,
                        uri = externalUri,
                        isBranchIOLink = isBranchLink,
                    )
                } ?: openFeed.invoke()
            }

            InternalRoute.FRIENDS_APP_INVITE -> {
                // Logged-in users go to the feed. Everyone else is sent to the split-login
                // onboarding.
                if (authentication.logged) {
                    openFeed.invoke()
                } else {
                    openSplitLoginOnboardingFragment.invoke()
                }
            }

            InternalRoute.ORDER_CHANGES -> openOrderChanges.invoke(
                uriParams.orElse { Bundle.EMPTY },
            )

            InternalRoute.FRIENDS_INTRODUCTION -> {
                openFriendsIntroduction(
                    displayType = uri.getDisplayType().orEmpty(),
                )
            }
            InternalRoute.FRIENDS_ONBOARDING -> {
                openFriendsOnboarding(
                    displayType = uri.getDisplayType().orEmpty(),
                    skipToSuggestions = uri.getSkipToSuggestions(),
                )
            }
            InternalRoute.CLOSE_ACCOUNT -> openCloseAccount()
        }

        // Every matched route produces an action. Left is returned only by the two early checks
        // above.
        return action.right()
    }

    private fun Uri.getIdParam(): String? = getQueryParameter(QUERY_PARAM_ID)

    // "eid" takes precedence. The generic "id" parameter is consulted only when "eid" is absent,
    // so checkout links can carry either.
    private fun Uri.extractEid(): String? = getQueryParameter("eid") ?: getIdParam()

    private fun Uri.getOrderIdParam(): String? = getQueryParameter(QUERY_PARAM_ORDER_ID)

    // Matches "http" anywhere in the full string, ignoring case, so both http and https schemes
    // count, and so does any URI that merely has "http" in its path or query.
    private fun Uri.isFromDeeplink() = toString().contains("http", true)

    private fun Uri.getDisplayType(): String? = getQueryParameter(QUERY_DISPLAY_TYPE)
    // String.toBoolean is true only for "true", ignoring case. A missing parameter, "1" or "yes"
    // all give false.
    private fun Uri.getSkipToSuggestions(): Boolean = getQueryParameter(QUERY_SKIP_TO_SUGGESTIONS).toBoolean()
    private fun Uri.mustForceSocialOnboarding(): Boolean = getQueryParameter(QUERY_FORCE_SOCIAL_ONBOARDING).toBoolean()

    private fun Bundle.getToBookmark(): BookmarkModel? = getString("payload")?.let {
        bookmarkModelPayloadAdapter.fromJson(it)
    }

    companion object {
        private const val QUERY_PARAM_EVENT_NAME = "event_name"
        private const val QUERY_PARAM_EVENT_URL = "event_url"
        private const val QUERY_PARAM_EVENT_COUNTRY = "event_country"
        private const val QUERY_PARAM_ORDER_ID = "order_id"
        private const val QUERY_PARAM_ID = "id"
        private const val QUERY_PARAM_FORM_URL_KEY = "form_url"
        private const val QUERY_DISPLAY_TYPE = "displayType"
        private const val QUERY_SKIP_TO_SUGGESTIONS = "skipToSuggestions"
        private const val QUERY_FORCE_SOCIAL_ONBOARDING = "forceSocialOnboarding"
    }
}
