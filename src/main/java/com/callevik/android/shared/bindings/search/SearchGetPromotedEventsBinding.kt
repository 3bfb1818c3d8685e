/*
 * Adapts the ads module's promoted-event use cases to the search feature's interfaces of the same
 * names. The ads types are written fully qualified to tell them apart. Each search implementation
 * also receives the previous search keywords.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.search.domain.experiments.PostCheckoutInterstitialAdExperimentEnabled
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.features.search.domain.usecase.GetPromotedEvent
import com.callevik.android.features.search.domain.usecase.GetPromotedEvents
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class SearchGetPromotedEventsBinding {
    /**
     * Builds the search list's use case from the ads GetPromotedEvents and the keyword history. It
     * is unscoped, so each injection site gets a new one.
     */
    @Provides
    fun provideGetPromotedEvents(
        getPromotedEvents: com.callevik.features.ads.domain.usecase.GetPromotedEvents,
        getPreviousSearchKeywords: GetPreviousSearchKeywords,
    ): GetPromotedEvents = GetPromotedEventsImpl(getPromotedEvents, getPreviousSearchKeywords)

    /**
     * The single-event variant also receives the post-checkout interstitial experiment flag; this
     * method only passes the flag on to GetPromotedEventImpl.
     */
    @Provides
    fun provideGetPromotedEvent(
        getPromotedEvent: com.callevik.features.ads.domain.usecase.GetPromotedEvent,
        postCheckoutInterstitialAdExperimentEnabled: PostCheckoutInterstitialAdExperimentEnabled,
        getPreviousSearchKeywords: GetPreviousSearchKeywords,
    ): GetPromotedEvent =
        GetPromotedEventImpl(getPromotedEvent, postCheckoutInterstitialAdExperimentEnabled, getPreviousSearchKeywords)
}
