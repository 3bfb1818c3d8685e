/*
 * Turns a Branch response into a DeepLinkAction by first resolving its canonical url through the
 * caller's actionHandleDeepLink. The response's webOnly flag, custom action and first-session flag
 * then replace or wrap that result. Only the first matching branch of the when applies. Both
 * handlers come from the caller, so this class keeps no navigation state between calls.
 */
package com.callevik.attendee.deeplink.usecase

import android.net.Uri
import android.os.Bundle
import com.callevik.attendee.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenFeedFragment
import com.callevik.attendee.onboarding.OnboardingLocationFragment
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.models.branchIO.BranchCustomAction
import com.callevik.models.branchIO.BranchIOResponse
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.activities.normalizedUriPath
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import javax.inject.Inject

/**
 * Resolves the navigation for a Branch response, combining its canonical uri with its custom action.
 */
class BranchIOProvider @Inject constructor(
    private val legacyOpenFeedFragmentCommand: LegacyOpenFeedFragment,
    private val openTickets: OpenTickets,
    private val splitPath: SplitPath
) {
    /**
     * Mirrors [DeepLinkProvider.invoke], but allows us to build the navigation flow.
     */
    fun invoke(
        referringParams: BranchIOResponse,
        isLoggedIn: Boolean,
        actionHandleDeepLink: (
            uri: Uri,
            uriParams: Bundle?,
            label: GALabel
        ) -> DeepLinkAction,
        actionHandleUri: (
            uri: Uri,
            forOnboarding: Boolean
        ) -> DeepLinkAction
    ): DeepLinkAction {
        // The parsed path only drives the empty-path fallback at the end; the uri itself goes to
        // both handlers.
        val uri = Uri.parse(referringParams.canonicalUrl)
        val path = uri.normalizedUriPath()
        val pathSegments = splitPath(path)

        val webOnly = referringParams.webOnly
        val action = referringParams.action

        val firstSession = referringParams.isFirstSession
        ELog.i("BranchIO. screenForBranch: $referringParams")

        // Resolved for every response, including web-only ones, so the later branches can stack a
        // screen on top of its screens as prerequisites.
        var screenDataForBranch = actionHandleDeepLink(uri, null, GALabel.DEEPLINK_BRANCH)

        when {
            // Checked first, so a web-only link opens in a custom tab and returns an empty
            // navigation even when it also carries an action.
            webOnly -> {
                openUrlInChromeCustomTab(
                    SharedApplication.context,
                    referringParams.canonicalUrl.toString(),
                    false
                )
                screenDataForBranch = DeepLinkAction.ScreenBuilderNavigation(listOf())
            }
            // Only wraps ScreenBuilderNavigation results, making onboarding the single screen with
            // the link's screens as prerequisites: a link resolving to [event] yields
            // [onboarding(prerequisites=[event])]. A first session carrying SHOW_TICKETS therefore
            // gets onboarding, not tickets.
            screenDataForBranch is DeepLinkAction.ScreenBuilderNavigation && (action == BranchCustomAction.SHOW_ONBOARDING || firstSession) -> {
                screenDataForBranch = DeepLinkAction.ScreenBuilderNavigation(
                    listOf(
                        OnboardingLocationFragment.screenBuilder(
                            destiny = SearchParameters(),
                            isFromLanding = true,
                            prerequisiteScreenBuilders = screenDataForBranch.screens
                        )
                    )
                )
            }
            // Applies whatever type the first result had, replacing it with tickets, with no event
            // id and no params.
            action == BranchCustomAction.SHOW_TICKETS -> {
                screenDataForBranch = openTickets(null, null)
            }
            // A logged-in user with SHOW_LOGIN skips this branch and falls through, keeping the
            // resolved result or taking the empty-path feed fallback.
            screenDataForBranch is DeepLinkAction.ScreenBuilderNavigation && action == BranchCustomAction.SHOW_LOGIN && !isLoggedIn -> {
                screenDataForBranch = DeepLinkAction.ScreenBuilderNavigation(
                    listOf(
                        InnerSplitLoginFragment.SplitLoginFragment.screenBuilder(
                            opportunisticLogin = false,
                            prerequisiteScreenBuilders = screenDataForBranch.screens,
                            category = GACategory.LOGIN
                        )
                    )
                )
            }
            // These actions discard the first result and resolve the uri again through
            // actionHandleUri with forOnboarding false.
            screenDataForBranch is DeepLinkAction.ScreenBuilderNavigation && (
                action == BranchCustomAction.FOLLOW_ORGANIZER ||
                    action == BranchCustomAction.SAVE_EVENT ||
                    action == BranchCustomAction.FOLLOW_COLLECTION
                ) -> {
                screenDataForBranch = actionHandleUri(uri, false)
            }
            // Reached only when no earlier branch matched, so a pathless link whose action was
            // handled keeps that action's screen.
            pathSegments.isEmpty() -> {
                // Fall back to the feed when the link has no path.
                screenDataForBranch = legacyOpenFeedFragmentCommand(GALabel.DEEPLINK_BRANCH.value)
            }
            else -> {}
        }
        return screenDataForBranch
    }
}
