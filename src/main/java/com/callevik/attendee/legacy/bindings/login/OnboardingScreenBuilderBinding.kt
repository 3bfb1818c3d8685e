/*
 * Binds OnboardingScreenBuilder for fragment-scoped injection by forwarding its three arguments,
 * unchanged and in the same order, to OnboardingReactFragment.screenBuilder. Callers that depend
 * only on the interface thus get the onboarding screen's builder without referencing that fragment
 * class.
 */
package com.callevik.attendee.legacy.bindings.login

import com.callevik.attendee.rebranding.onboarding.ui.OnboardingReactFragment
import com.callevik.shared.login.di.OnboardingScreenBuilder
import com.callevik.shared.utilities.ScreenBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class OnboardingScreenBuilderBinding {
    @Provides
    fun providesOnboardingScreenBuilder(): OnboardingScreenBuilder {
        return object : OnboardingScreenBuilder {
            override operator fun invoke(
                nextScreens: List<ScreenBuilder>,
                shouldNavigateToFeed: Boolean,
                showSocialOnboardingOnly: Boolean
            ): ScreenBuilder {
                return OnboardingReactFragment.screenBuilder(
                    nextScreens,
                    shouldNavigateToFeed,
                    showSocialOnboardingOnly
                )
            }
        }
    }
}
