/*
 * Binds the RecommendationsRepository interface to RecommendationsRepositoryImpl. It hands the
 * implementation the network datasource, the bookmark repository, the two use cases for previous
 * search keywords and viewed events, and the analytics and develytics trackers. Callers depend
 * only on the domain interface, so the implementation can be swapped here without touching them.
 */
package com.callevik.android.features.truefeed.data.di.feed.recommendations

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource
import com.callevik.android.features.truefeed.data.repository.RecommendationsRepositoryImpl
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RecommendationsRepositoryModule {

    /**
     * Arguments are passed by name, so their order differs from the parameter list without effect.
     * The binding is unscoped, so each request builds a new repository instance.
     */
    @Provides
    fun provideRecommendationsRepository(
        recommendationsNetworkDatasource: RecommendationsNetworkDatasource,
        bookmarksRepository: BookmarksRepository,
        getPreviousSearchKeywords: GetPreviousSearchKeywords,
        getPreviousEventsViewed: GetPreviousEventsViewed,
        analytics: Analytics,
        develytics: Develytics,
    ): RecommendationsRepository = RecommendationsRepositoryImpl(
        recommendationsNetworkDatasource = recommendationsNetworkDatasource,
        getPreviousSearchKeywords = getPreviousSearchKeywords,
        getPreviousEventsViewed = getPreviousEventsViewed,
        bookmarksRepository = bookmarksRepository,
        analytics = analytics,
        develytics = develytics,
    )
}
