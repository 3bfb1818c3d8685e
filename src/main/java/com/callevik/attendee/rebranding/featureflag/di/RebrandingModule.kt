/*
 * Hilt bindings in the singleton component that expose the internal eligibility and locale classes
 * through their public interfaces.
 */
package com.callevik.attendee.rebranding.featureflag.di

import com.callevik.attendee.rebranding.featureflag.domain.GetUserEligibleForRebrand
import com.callevik.attendee.rebranding.featureflag.domain.GetUserEligibleForRebranding
import com.callevik.attendee.rebranding.featureflag.domain.IsLocaleEqualsTargetCountry
import com.callevik.attendee.rebranding.featureflag.domain.LocaleEqualsTargetCountry
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class RebrandingModule {

    /**
     * Scoped as a singleton, so every injection of GetUserEligibleForRebrand shares one
     * GetUserEligibleForRebranding instance for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideIsRebrandingFeatureFlagEnabled(
        getUserEligibleForRebranding: GetUserEligibleForRebranding
    ):
        GetUserEligibleForRebrand =
        getUserEligibleForRebranding

    /**
     * Unscoped, so each injection gets a fresh LocaleEqualsTargetCountry, which holds no state.
     */
    @Provides
    fun provideIsUsLocale(localeEqualsTargetCountry: LocaleEqualsTargetCountry):
        IsLocaleEqualsTargetCountry =
        localeEqualsTargetCountry
}
