/*
 * Dagger module that builds ShouldShowLoginOnStartup from the injected rebranding check and
 * authentication.
 */
package com.callevik.attendee.rebranding.onboarding.di

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowLoginOnStartup
import com.callevik.auth.Authentication
import dagger.Module
import dagger.Provides

@Module
class ShouldShowLoginOnStartupModule {

    /**
     * The binding is unscoped, so each injection gets a new instance with its own first-check
     * state.
     */
    @Provides
    fun provideShouldShowLoginOnStartup(
        isRebrandingEnabled: IsRebrandingEnabled,
        authentication: Authentication,
    ) = ShouldShowLoginOnStartup(
        isRebrandingEnabled = isRebrandingEnabled,
        authentication = authentication,
    )
}
