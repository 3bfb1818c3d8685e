package com.callevik.android.features.eventdetail.di.featureflag

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.features.eventdetail.domain.featureflag.listingHierarchy1Experiment
import com.callevik.android.features.eventdetail.domain.featureflag.listingHierarchy2Experiment
import com.callevik.android.features.eventdetail.domain.featureflag.listingHierarchy3Experiment
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * A Dagger module for providing feature flags related to listing hierarchy experiments.
 */
@Module
class FeatureFlagListingModule {

    /**
     * Provides a set of feature flags related to listing hierarchy experiments.
     *
     * @return A [Set] containing three [FeatureFlag] instances.
     */
    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> {
        // ElementsIntoSet merges these flags into the shared multibound set of feature flags, so
        // each flag must be listed here to be part of that set.
        return setOf(
            listingHierarchy1Experiment,
            listingHierarchy2Experiment,
            listingHierarchy3Experiment
        )
    }

    /**
     * Provides an implementation of [IsHierarchyFirstExperimentEnabled] to check if the listing hierarchy experiment 1 feature flag is enabled.
     *
     * @param logger The logger instance to log debug information.
     * @param store The store instance to retrieve the feature flag status.
     */
    @Provides
    fun provideIsHierarchyFirstExperimentEnabled(
        logger: Logger,
        store: FeatureFlagsStore
    ): IsHierarchyFirstExperimentEnabled {
        // The lambda runs on each invoke rather than once at injection, so callers see the store's
        // current value and not a snapshot from provision time.
        return IsHierarchyFirstExperimentEnabled {
            // The store is read on every call, so a flag change between calls is reflected by the
            // next invoke.
            val isEnabled = store.get(listingHierarchy1Experiment).isEnabled
            // Logging happens on every invoke, so frequent callers produce one debug line per
            // check.
            logger.d(Feature.NewEventListing.name, "IsHierarchyFirstExperimentEnabled: $isEnabled")
            isEnabled
        }
    }

    /**
     * Provides an implementation of [IsHierarchySecondExperimentEnabled] to check if the listing hierarchy experiment 2 feature flag is enabled.
     *
     * @param logger The logger instance to log debug information.
     * @param store The store instance to retrieve the feature flag status.
     */
    @Provides
    fun provideIsHierarchySecondExperimentEnabled(
        logger: Logger,
        store: FeatureFlagsStore
    ): IsHierarchySecondExperimentEnabled {
        // Same per-call lookup as the first experiment, keyed on listingHierarchy2Experiment; the
        // three providers differ only in flag and log label.
        return IsHierarchySecondExperimentEnabled {
            val isEnabled = store.get(listingHierarchy2Experiment).isEnabled
            logger.d(Feature.NewEventListing.name, "IsHierarchySecondExperimentEnabled: $isEnabled")
            isEnabled
        }
    }

    /**
     * Provides an implementation of [IsHierarchyThirdExperimentEnabled] to check if the listing hierarchy experiment 3 feature flag is enabled.
     *
     * @param logger The logger instance to log debug information.
     * @param store The store instance to retrieve the feature flag status.
     */
    @Provides
    fun provideIsHierarchyThirdExperimentEnabled(
        logger: Logger,
        store: FeatureFlagsStore
    ): IsHierarchyThirdExperimentEnabled {
        // Keep the flag passed to store.get matched to the interface name, since a mix-up here
        // would compile and silently report the wrong experiment.
        return IsHierarchyThirdExperimentEnabled {
            val isEnabled = store.get(listingHierarchy3Experiment).isEnabled
            logger.d(Feature.NewEventListing.name, "IsHierarchyThirdExperimentEnabled: $isEnabled")
            isEnabled
        }
    }
}
