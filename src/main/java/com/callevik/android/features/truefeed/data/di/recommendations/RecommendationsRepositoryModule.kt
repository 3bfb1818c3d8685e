/*
 * Binds RecommendationsRepository to RecommendationsRepositoryImpl. The implementation gets the
 * recommendations network data source, the bookmarks repository, a use case for previous search
 * keywords and the two analytics objects. Callers see only the domain interface, so this provider
 * is the single place to change the implementation.
 */
package com.callevik.android.features.truefeed.data.di.recommendations

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource
import com.callevik.android.features.truefeed.data.repository.RecommendationsRepositoryImpl
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords
import dagger.Module
import dagger.Provides

@Module
internal class RecommendationsRepositoryModule {

    @Provides
    fun provideRecommendationsRepository(
        recommendationsNetworkDatasource: RecommendationsNetworkDatasource,
        bookmarksRepository: BookmarksRepository,
        getPreviousSearchKeywords: GetPreviousSearchKeywords,
        analytics: Analytics,
        develytics: Develytics
    ): RecommendationsRepository {
        // Named arguments keep the mapping explicit even though their order differs from this
        // provider's own parameter list; with no scope annotation, a new repository is built for
        // each request.
        return RecommendationsRepositoryImpl(
            recommendationsNetworkDatasource = recommendationsNetworkDatasource,
            getPreviousSearchKeywords = getPreviousSearchKeywords,
            bookmarksRepository = bookmarksRepository,
            analytics = analytics,
            develytics = develytics
        )
    }
}
