/*
 * Turns an incoming deeplink path into a DeeplinkAction for the routes the React Native app uses.
 * transform matches the whole path against ANONYMOUS_REGEX and ID_REQUIRED_REGEX. An anonymous
 * match goes to handleAnonymousRoute along with the deeplink extras. An id route goes to
 * handleIdRoute only when an id extra is present, and any other path comes back unhandled. Each
 * branch delegates to one injected use case: results that are already a DeeplinkAction are
 * returned as they are, and the rest are wrapped with toNavigationAction. The class keeps no
 * mutable state.
 */
package com.callevik.attendee.foundation.deeplink.processors

import android.os.Bundle
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.attendee.foundation.deeplink.action.OpenSignin
import com.callevik.attendee.foundation.deeplink.action.profile.accessibility.OpenAccessibilityPolicy
import com.callevik.attendee.foundation.deeplink.action.profile.accountSettings.OpenAccountSettings
import com.callevik.attendee.foundation.deeplink.action.profile.cookies.OpenCookiesPolicy
import com.callevik.attendee.foundation.deeplink.action.profile.followedOrganizers.OpenFollowedOrganizers
import com.callevik.attendee.foundation.deeplink.action.profile.helpCenter.OpenHelpCenter
import com.callevik.attendee.foundation.deeplink.action.profile.privacy.OpenPrivacyPolicy
import com.callevik.attendee.foundation.deeplink.action.profile.rateApp.OpenRateApp
import com.callevik.attendee.foundation.deeplink.action.profile.suggestImprovements.OpenSuggestImprovements
import com.callevik.attendee.foundation.deeplink.action.profile.termsOfService.OpenTermsOfService
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenDigitalPage
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEvent
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFavourites
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFeed
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenUserSection
import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.deeplinks.processors.DeeplinkProcessor
import com.callevik.deeplinks.toBundle
import com.callevik.deeplinks.toNavigationAction
import com.callevik.legacy.common.analytics.AnalyticsLabel.DEEPLINK_NATIVE
import okhttp3.HttpUrl.Companion.toHttpUrl
import javax.inject.Inject

/**
 * Handles the React Native app routes, e.g. /profile/organizers_followed
 * */
internal class ReactDeeplinkProcessor @Inject constructor(
    private val openFeed: OpenFeed,
    private val openFavourites: OpenFavourites,
    private val openTickets: OpenTickets,
    private val openProfile: OpenUserSection,
    private val openSignin: OpenSignin,
    private val openEvent: OpenEvent,
    private val openOrganizer: OpenOrganizer,
    private val openAccessibilityPolicy: OpenAccessibilityPolicy,
    private val openCookiesPolicy: OpenCookiesPolicy,
    private val openFollowedOrganizers: OpenFollowedOrganizers,
    private val openHelpCenter: OpenHelpCenter,
    private val openRateApp: OpenRateApp,
    private val openSuggestImprovements: OpenSuggestImprovements,
    private val openTermsOfService: OpenTermsOfService,
    private val openPrivacyPolicy: OpenPrivacyPolicy,
    private val openAccountSettings: OpenAccountSettings,
    private val openDigitalPage: OpenDigitalPage,
    private val getWebHost: GetWebHost,
) : DeeplinkProcessor {

    /**
     * Both regexes run on every call, and an anonymous match wins, though the two route sets share
     * no names. Example: "/profile/rate/" matches the anonymous pattern because a trailing slash
     * is allowed, and gives RATE_APP. "/event" with the extra id=42 gives EVENT, while "/event"
     * with no id falls through to unhandled.
     */
    override fun transform(deeplink: Deeplink): DeeplinkAction {
        val anonymousMatch = ANONYMOUS_REGEX.matchEntire(deeplink.path)
        val idRequiredMatch = ID_REQUIRED_REGEX.matchEntire(deeplink.path)

        return when {
            // The captured group is the route text between the leading and optional trailing
            // slash. toAnonymousRoutes looks it up with !!, so the regex and the lookup map must
            // come from the same route strings.
            anonymousMatch != null -> handleAnonymousRoute(anonymousMatch.destructured.component1().toAnonymousRoutes(), deeplink.extras)
            // hasId must be checked before handleIdRoute reads deeplink.id, because that getter
            // uses !! and would throw a NullPointerException when the id extra is absent.
            idRequiredMatch != null && deeplink.hasId -> handleIdRoute(idRequiredMatch.destructured.component1().toIdRequiredRoutes(), deeplink.id)
            else -> deeplink.toUnhandled()
        }
    }

    /**
     * The when is an expression over the enum, so it must cover every entry, and adding a
     * ReactNativeAnonymousRoutes entry without a branch here stops compilation.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun handleAnonymousRoute(route: ReactNativeAnonymousRoutes, extras: Map<String, String>): DeeplinkAction {
        return when (route) {
            ReactNativeAnonymousRoutes.SIGN_IN -> openSignin().toNavigationAction()
            ReactNativeAnonymousRoutes.HOME -> openFeed(DEEPLINK_NATIVE.value).toNavigationAction()
            ReactNativeAnonymousRoutes.SAVED -> openFavourites(
                destination = "events",
                analyticsLabel = DEEPLINK_NATIVE,
            ).toNavigationAction()

            // Tickets is the only anonymous route that forwards the deeplink extras, converted to
            // a Bundle; its first argument is an empty string.
            ReactNativeAnonymousRoutes.TICKETS -> openTickets("", extras = extras.toBundle()).toNavigationAction()
            ReactNativeAnonymousRoutes.PROFILE -> openProfile().toNavigationAction()

            // These policy and help routes skip toNavigationAction because their use cases already
            // produce a DeeplinkAction, such as a Chrome tab action.
            ReactNativeAnonymousRoutes.ACCESSIBILITY_POLICY -> openAccessibilityPolicy()
            ReactNativeAnonymousRoutes.FOLLOWED_ORGANIZERS -> openFollowedOrganizers().toNavigationAction()
            ReactNativeAnonymousRoutes.TERMS_OF_SERVICE -> openTermsOfService()
            ReactNativeAnonymousRoutes.PRIVACY_POLICY -> openPrivacyPolicy()
            ReactNativeAnonymousRoutes.COOKIES_POLICY -> openCookiesPolicy()
            ReactNativeAnonymousRoutes.HELP_CENTER -> openHelpCenter()
            ReactNativeAnonymousRoutes.SUGGEST_IMPROVEMENTS -> openSuggestImprovements()
            // openRateApp returns the shared activities DeepLinkAction type, so it needs the same
            // conversion as the other navigation results.
            ReactNativeAnonymousRoutes.RATE_APP -> openRateApp().toNavigationAction()
            ReactNativeAnonymousRoutes.ACCOUNT_SETTINGS -> openAccountSettings().toNavigationAction()
        }
    }

    private fun handleIdRoute(route: ReactNativeIdRoutes, id: String): DeeplinkAction {
        return when (route) {
            // Event and organizer links forward no extras and tag navigation with the native
            // deeplink analytics label.
            ReactNativeIdRoutes.EVENT -> openEvent(
                eventId = id,
                extras = Bundle.EMPTY,
                analyticsLabel = DEEPLINK_NATIVE.value,
                false,
            ).toNavigationAction()
            ReactNativeIdRoutes.ORGANIZER -> openOrganizer(
                organizerId = id,
                analyticsLabel = DEEPLINK_NATIVE.value,
                false,
            ).toNavigationAction()

            // The page URL is the web host with the path segments x and the id appended.
            // addPathSegment percent-encodes the id, so "a/b" stays one segment as "a%2Fb".
            // toHttpUrl throws if the host string is not a valid http or https URL.
            ReactNativeIdRoutes.ONLINE -> {
                val digitalPageUrl = getWebHost.invoke().toHttpUrl()
                    .newBuilder()
                    .addPathSegment("x")
                    .addPathSegment(id)
                    .build().toString()

                // The id doubles as the page title, and openOrderId stays empty.
                openDigitalPage(
                    url = digitalPageUrl,
                    title = id,
                    openOrderId = "",
                ).toNavigationAction()
            }
        }
    }
}
