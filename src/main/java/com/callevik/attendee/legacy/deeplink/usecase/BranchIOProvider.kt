/*
 * Turns a Branch link response into the DeepLinkAction the app should run. It first asks the
 * caller's deep-link handler for a default action from the canonical URL and tracks whether that
 * produced screens. It then checks, in order, the web-only flag, onboarding or first session,
 * tickets, login, follow and save actions, and a host-only path, and the first match replaces the
 * default. Both handlers come from the caller as lambdas, so this class decides only which result
 * wins.
 */
package com.callevik.attendee.legacy.deeplink.usecase

import android.net.Uri
import android.os.Bundle
import com.callevik.android.analytics.Analytics
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.attendee.legacy.login.SplitLoginOnboardingFragment
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowOnboarding
import com.callevik.attendee.rebranding.onboarding.ui.OnboardingReactFragment
import com.callevik.attendee.rebranding.tickets.ui.deeplink.OpenMyTickets
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.models.branchIO.BranchCustomAction
import com.callevik.legacy.models.branchIO.BranchIOResponse
import com.callevik.platform.branchio.domain.BranchIOParam
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.normalizedUriPath
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import javax.inject.Inject

class BranchIOProvider @Inject constructor(
    private val openFeed: OpenFeed,
    private val openTickets: OpenMyTickets,
    private val splitPath: SplitPath,
    private val authentication: Authentication,
    private val shouldShowOnboarding: ShouldShowOnboarding,
    private val analytics: Analytics,
) {
    /**
     * The branch order sets priority. A web-only link ignores any custom action. Onboarding beats
     * tickets even when both could apply. The follow and save actions are re-handled through
     * actionHandleUri and not through the default result.
     */
    operator fun invoke(
        referringParams: BranchIOResponse,
        actionHandleDeepLink: (uri: Uri, eventId: Bundle?, deeplinkSource: AnalyticsLabel) -> DeepLinkAction,
        actionHandleUri: (uri: Uri, allowCollectionLogin: Boolean) -> DeepLinkAction,
    ): DeepLinkAction {
        var nextScreens: DeepLinkAction
        val canonicalUrl = referringParams.canonicalUrl
        val branchCustomAction = referringParams.action

        // This really shouldn't be a valid condition, because this flow would only be called
        // if there's a valid BranchIODeepLink
        if (canonicalUrl == null) return openFeed()

        val uri = Uri.parse(canonicalUrl)
        // Used only by the final fallback. An empty path or "/" splits to an empty array, so a
        // host-only link opens the feed.
        val pathSegments = splitPath(uri.normalizedUriPath())
        val isWebOnly = referringParams.webOnly
        val isFirstSession = referringParams.isFirstSession

        ELog.i("BranchIO. screenForBranch: $referringParams")

        // The default action is computed before any override, with no event bundle and tagged as a
        // Branch deep link. Most branches below feed its screens onward or replace it.
        nextScreens = actionHandleDeepLink(
            uri,
            null,
            AnalyticsLabel.DEEPLINK_BRANCH,
        )

        // If there is a custom action attached to the App Link
        trackBranchIOtoHeap(nextScreens, branchCustomAction)

        val customScreens =
            if (isWebOnly) {
                // Opening the Custom Tab is a side effect that runs while the result is chosen. It
                // uses the application context and runs before any navigation is returned.
                SharedApplication.context.openUrlInChromeCustomTab(
                    url = referringParams.canonicalUrl.toString(),
                    tryMultiWindow = false
                )

                // Clear default receiving screens.
                DeepLinkAction.ScreenBuilderNavigation(emptyList())
            }
            // Customized links
            else if (nextScreens is DeepLinkAction.ScreenBuilderNavigation &&
                    (branchCustomAction == BranchCustomAction.SHOW_ONBOARDING || isFirstSession)
            ) {
                // The default screens, with null entries removed, become the screens shown after
                // login or onboarding. If the user is logged in and onboarding is not due, the
                // list is empty, so nothing is pushed.
                DeepLinkAction.ScreenBuilderNavigation(
                    when {
                        // Even if the link is an onboarding link, user should still login first before reaching onboarding
                        authentication.notLogged -> {
                            listOf(
                                SplitLoginOnboardingFragment.screenBuilder(
                                    nextScreens.screens.filterNotNull(),
                                    skipNavigatesToNextScreen = true
                                )
                            )
                        }
                        shouldShowOnboarding() -> {
                            listOf(
                                OnboardingReactFragment.screenBuilder(
                                    nextScreens.screens.filterNotNull()
                                )
                            )
                        }
                        else -> emptyList()
                    }
                )
            } else if (!isWebOnly && branchCustomAction == BranchCustomAction.SHOW_TICKETS) {
                // This branch does not require the default action to be a screen list. Any tickets
                // action replaces it with the tickets opener, called with no arguments.
                openTickets(null, null)
            } else if (nextScreens is DeepLinkAction.ScreenBuilderNavigation &&
                    branchCustomAction == BranchCustomAction.SHOW_LOGIN
            ) {
                // The login branch differs from the onboarding branch in two ways. The login
                // screen gets false instead of skipping to the next screen. When no login or
                // onboarding is needed, it keeps the default screens rather than clearing them.
                DeepLinkAction.ScreenBuilderNavigation(
                    when {
                        authentication.notLogged ->
                            listOf(
                                SplitLoginOnboardingFragment.screenBuilder(
                                    nextScreens.screens.filterNotNull(),
                                    false
                                )
                            )
                        shouldShowOnboarding() ->
                            listOf(
                                OnboardingReactFragment.screenBuilder(
                                    nextScreens.screens.filterNotNull()
                                )
                            )
                        else -> nextScreens.screens
                    }
                )
            } else if (nextScreens is DeepLinkAction.ScreenBuilderNavigation && (
                        branchCustomAction == BranchCustomAction.FOLLOW_ORGANIZER ||
                                branchCustomAction == BranchCustomAction.SAVE_EVENT ||
                                branchCustomAction == BranchCustomAction.FOLLOW_COLLECTION
                        )
            ) {
                // The same URI is resolved again through the URI handler with collection login
                // disallowed, and that result replaces the default action.
                actionHandleUri(
                    uri,
                    false
                )
            }
            // Link with only the host: open the feed.
            else if (pathSegments.isEmpty()) openFeed() else {
                nextScreens
            }
        return customScreens
    }

    /**
     * Only screen-list results are reported. The event records whether any screen builders exist
     * and the custom action's name, or null when there is none.
     */
    private fun trackBranchIOtoHeap(
        nextScreens: DeepLinkAction,
        branchCustomAction: BranchCustomAction?
    ) {
        if (nextScreens is DeepLinkAction.ScreenBuilderNavigation) {
            val hasScreenBuilders = nextScreens.screens.isNotEmpty()
            analytics.trackEvent(
                BranchIOParam(
                    hasScreenBuilders,
                    branchCustomAction?.toString()
                )
            )
        }
    }
}
