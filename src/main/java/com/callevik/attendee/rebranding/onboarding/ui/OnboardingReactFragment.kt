/*
 * Hosts the React onboarding screen, records in settings that onboarding has been seen, and routes
 * the user onward when it closes. The seen flag is captured before onCreate overwrites it and is
 * passed to React as props. screenBuilder writes extras under the same keys as the instance-state
 * fields. closeRequested picks the next destination in a fixed priority order.
 */
package com.callevik.attendee.rebranding.onboarding.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.callevik.attendee.react.bridge.ui.BaseReactFragment
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowOnboarding
import com.callevik.auth.Authentication
import com.callevik.auth.PostAuthRedirection
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.shared.onboarding.SocialOnboardingRepository
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlin.properties.Delegates

@AndroidEntryPoint(BaseReactFragment::class)
class OnboardingReactFragment : Hilt_OnboardingReactFragment() {
    override val mainComponentName: String
        get() = "OnBoarding"

    @Inject
    lateinit var shouldShowOnboarding: ShouldShowOnboarding
    @Inject
    lateinit var authentication: Authentication
    @Inject
    lateinit var redirection: PostAuthRedirection
    @Inject
    lateinit var discoveryNavigationBuilder: DiscoveryNavigationBuilder
    @Inject
    lateinit var socialOnboardingRepository: SocialOnboardingRepository

    @InstanceState("next_screens")
    private var nextScreens: List<ScreenBuilder>? = null
    @InstanceState("should_navigate_to_feed")
    private var shouldNavigateToFeed = false
    @InstanceState("showSocialOnboardingOnly")
    private var showSocialOnboardingOnly = false
    /**
     * Reading this before it is assigned throws. onCreate sets it, so props and
     * onSaveInstanceState must not read it earlier.
     */
    private var hasSeenOnboardingBefore by Delegates.notNull<Boolean>()

    companion object {
        fun screenBuilder(
            nextScreens: List<ScreenBuilder>,
            shouldNavigateToFeed: Boolean = false,
            showSocialOnboardingOnly: Boolean = false
        ) = ScreenBuilder(OnboardingReactFragment::class.java)
            .putExtra("should_navigate_to_feed", shouldNavigateToFeed)
            .putExtra("next_screens", ArrayList(nextScreens))
            .putExtra("showSocialOnboardingOnly", showSocialOnboardingOnly)
            .setAnalyticsCategory(AnalyticsCategory.ONBOARDING)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved value wins. markOnboardingAsSeen has already stored true by
        // then, so reading the setting again would always give true.
        hasSeenOnboardingBefore = savedInstanceState?.getBoolean("has_seen_onboarding_before")
            ?: shouldShowOnboarding.hasSeenOnboardingBefore()
        // Runs on every onCreate, including recreation. The post-login key is only marked when the
        // user is logged in, so a logged-out user can still get onboarding again after logging in.
        markOnboardingAsSeen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("has_seen_onboarding_before", hasSeenOnboardingBefore)
    }

    private fun markOnboardingAsSeen() {
        SettingsUtils.setBoolean(requireContext(), SettingsUtils.BooleanKey.ATTENDEE_STARTUP_ONBOARDING_SHOWN, true)
        if (authentication.logged) {
            SettingsUtils.setBoolean(requireContext(), SettingsUtils.BooleanKey.ATTENDEE_POST_LOGIN_ONBOARDING_SHOWN, true)
        }
    }

    override fun closeRequested() {
        val nextScreens = nextScreens
        val state = redirection.getState()
        // The order is: a non-empty next-screen stack, then a pending post-auth redirect target,
        // then the feed, and otherwise a pop of the back stack. An empty list falls through the
        // same way as null.
        if (nextScreens != null && nextScreens.isNotEmpty()) {
            runOnUI {
                ScreenBuilder.openStack(context, nextScreens)
            }
        } else if (state is PostAuthRedirection.Redirection.Target) {
            launchDeeplink(state)
        } else if (shouldNavigateToFeed) {
            discoveryNavigationBuilder().openAsMainView(requireContext())
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun launchDeeplink(target: PostAuthRedirection.Redirection.Target) {
        // The target uri is turned into a string and parsed again into an Android Uri for an
        // implicit intent with this custom action.
        val intent = Intent("com.callevik.attendee.REACT_NAVIGATION", Uri.parse(target.uri.toString()))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        requireContext().startActivity(intent)
    }

    override val props: Bundle get() {
        val launchOptions = super.props
        // React receives the value captured in onCreate, that is, whether onboarding had been seen
        // before this screen marked it.
        launchOptions.putBoolean("hasSeenOnboardingBefore", hasSeenOnboardingBefore)
        launchOptions.putBoolean("showSocialOnboardingOnly", showSocialOnboardingOnly)
        return launchOptions
    }
}
