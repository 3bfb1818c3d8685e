/*
 * Dagger module that builds the app's feature flag set and exposes it through GetFeatureFlags.
 * provideLegacyFlags adds a fixed group of flag values to a multibound Set<FeatureFlag>. Dagger
 * merges these with any other contributions to that set. provideGetFeatureFlags then wraps the
 * merged set in a single GetFeatureFlags whose invoke returns that set on every call.
 */
package com.callevik.android.configuration.featureflag.di

import com.callevik.android.configuration.featureflag.accountChangePassword
import com.callevik.android.configuration.featureflag.accountLinking
import com.callevik.android.configuration.featureflag.branchIo
import com.callevik.android.configuration.featureflag.collections
import com.callevik.android.configuration.featureflag.coronavirusBanners
import com.callevik.android.configuration.featureflag.creatorCollectionsDeeplink
import com.callevik.android.configuration.featureflag.creatorCredits
import com.callevik.android.configuration.featureflag.displayOrganizerRatings
import com.callevik.android.configuration.featureflag.displayUrgencySignalsListing
import com.callevik.android.configuration.featureflag.editorialCollections
import com.callevik.android.configuration.featureflag.filterFourPlusRating
import com.callevik.android.configuration.featureflag.googlePaySupport
import com.callevik.android.configuration.featureflag.googlePlacesAutocomplete
import com.callevik.android.configuration.featureflag.googleSignIn
import com.callevik.android.configuration.featureflag.hideSalesStatusInSeriesEvents
import com.callevik.android.configuration.featureflag.interestControl
import com.callevik.android.configuration.featureflag.newEventListing
import com.callevik.android.configuration.featureflag.newSearch
import com.callevik.android.configuration.featureflag.oneTapOnFollow
import com.callevik.android.configuration.featureflag.oneTapOnLikes
import com.callevik.android.configuration.featureflag.organizerBuckets
import com.callevik.android.configuration.featureflag.paypalHere
import com.callevik.android.configuration.featureflag.passwordlessLogin
import com.callevik.android.configuration.featureflag.popularLocations
import com.callevik.android.configuration.featureflag.promotedEvents
import com.callevik.android.configuration.featureflag.ratingAndReviewModule
import com.callevik.android.configuration.featureflag.refundsMethods
import com.callevik.android.configuration.featureflag.reviewMaintenancePage
import com.callevik.android.configuration.featureflag.reviewTagsStep
import com.callevik.android.configuration.featureflag.seasonalBanner
import com.callevik.android.configuration.featureflag.userInterests
import com.callevik.android.configuration.featureflag.userProfileLinking
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlags

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import javax.inject.Singleton

@Module
class FeatureFlagModule {

    @Provides
    @Singleton
    fun provideGetFeatureFlags(
        featureFlags: Set<@JvmSuppressWildcards FeatureFlag>,
    ): GetFeatureFlags =
        object : GetFeatureFlags {
        // Returns the injected set itself on each call, so all callers get the same instance.
        override operator fun invoke() = featureFlags
    }

    @Provides
    @ElementsIntoSet
    fun provideLegacyFlags(): Set<FeatureFlag> {
        // Order here does not matter. A flag left out of this list, and out of every other set
        // contribution, is never reported by GetFeatureFlags.
        return setOf(accountChangePassword, branchIo, collections, coronavirusBanners, creatorCollectionsDeeplink, creatorCredits, displayOrganizerRatings, displayUrgencySignalsListing, editorialCollections, filterFourPlusRating, googlePaySupport, googlePlacesAutocomplete, hideSalesStatusInSeriesEvents, interestControl, newEventListing, newSearch, oneTapOnFollow, oneTapOnLikes, organizerBuckets, popularLocations, promotedEvents,
            ratingAndReviewModule, refundsMethods, reviewMaintenancePage, reviewTagsStep, seasonalBanner, userInterests, paypalHere, accountLinking, googleSignIn, passwordlessLogin,
            userProfileLinking,
        )
    }

}
