/*
 * Adds the Guides and in-app announcement feature flags to the app's flag set and provides checks
 * that read them, plus a rebranding check that is fixed to on, all installed in the singleton
 * component. Each flag check reads the FeatureFlagsStore every time it is invoked, logs the result
 * under the DesignSystem feature name and returns it. A change to a flag in the store therefore
 * shows on the next call.
 */
package com.callevik.attendee.rebranding.featureflag.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.rebranding.featureflag.domain.InAppAnnouncementFeatureFlag
import com.callevik.attendee.rebranding.featureflag.domain.IsGuidesEnabled
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabledTrue
import com.callevik.attendee.rebranding.featureflag.domain.RebrandingGuidesFeatureFlag
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagRebrandingModule {

    /**
     * ElementsIntoSet merges these two flags into the multibound Set<FeatureFlag> rather than
     * binding the whole set, so elements contributed elsewhere to that set are kept.
     */
    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> {
        return setOf(RebrandingGuidesFeatureFlag, InAppAnnouncementFeatureFlag)
    }

    /**
     * These providers have no scope annotation, so each injection can receive a new anonymous
     * object wrapping the injected store and logger.
     */
    @Provides
    fun provideIsGuidesEnabled(
        logger: Logger,
        store: FeatureFlagsStore
    ): IsGuidesEnabled {
        return object : IsGuidesEnabled {
            override operator fun invoke(): Boolean {
                // The store is read inside invoke rather than once when the object is provided;
                // caching the value here would hide later flag changes.
                val isEnabled = store.get(RebrandingGuidesFeatureFlag).isEnabled()
                logger.d(Feature.DesignSystem.name, "IsGuidesEnabled: $isEnabled")
                return isEnabled
            }
        }
    }

    @Provides
    fun provideIsInAppAnnouncementEnabled(
        logger: Logger,
        store: FeatureFlagsStore
    ): IsInAppAnnouncementEnabled {
        return object : IsInAppAnnouncementEnabled {
            override operator fun invoke(): Boolean {
                val isEnabled = store.get(InAppAnnouncementFeatureFlag).isEnabled()
                logger.d(Feature.DesignSystem.name, "IsInAppAnnouncementEnabled: $isEnabled")
                return isEnabled
            }
        }
    }

    /**
     * The rebranding is on for every user.
     */
    @Provides
    fun provideIsRebrandingEnabled(): IsRebrandingEnabled = IsRebrandingEnabledTrue()
}
