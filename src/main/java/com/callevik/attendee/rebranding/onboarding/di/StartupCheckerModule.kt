/*
 * Supplies a StartupChecker to the singleton component, built by hand from four injected
 * dependencies. StartupChecker's constructor has no @Inject annotation, so Hilt can only get it
 * through this provider.
 */
package com.callevik.attendee.rebranding.onboarding.di

import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowOnboarding
import com.callevik.attendee.rebranding.onboarding.domain.StartupChecker
import com.callevik.auth.Authentication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class StartupCheckerModule {

    /**
     * This provider has no scope annotation, so each injection site gets a new StartupChecker.
     * Each one has its own first-check flag and its own announcement check.
     */
    @Provides
    fun provideStartupChecker(
        authentication: Authentication,
        shouldShowOnboarding: ShouldShowOnboarding,
        isInAppAnnouncementEnabled: IsInAppAnnouncementEnabled,
        deeplinkLaunchStatus: DeeplinkLaunchStatus
    ): StartupChecker {
        return StartupChecker(
            authentication,
            shouldShowOnboarding,
            isInAppAnnouncementEnabled,
            deeplinkLaunchStatus
        )
    }
}
