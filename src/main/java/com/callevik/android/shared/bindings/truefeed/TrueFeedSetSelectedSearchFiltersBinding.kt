/*
 * Bridges truefeed's SetSelectedSearchFilters to the search feature's use case. Each call reads
 * the stored search parameters from local settings, merges in the truefeed SearchParams through
 * configureSearchParameters and hands the result to the search use case. Nothing is cached between
 * calls.
 */
package com.callevik.android.shared.bindings.truefeed

import android.content.Context
import com.callevik.android.features.search.domain.usecase.SetSelectedSearchFilters
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.android.features.truefeed.domain.usecase.SetSelectedSearchFilters as TrueFeedSetSelectedSearchFilters
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedSetSelectedSearchFiltersBinding {

    @Provides
    fun provideTrueFeedSetSelectedSearchFiltersBinding(
        setSelectedSearchFilters: SetSelectedSearchFilters,
        @ApplicationContext context: Context,
    ): TrueFeedSetSelectedSearchFilters = object : TrueFeedSetSelectedSearchFilters {
        // bucketKey is not read here, so null and non-null keys give the same result.
        override fun invoke(searchParams: SearchParams, bucketKey: String?) {
            // Settings are reread on every call, so the merge starts from the latest saved values,
            // not a snapshot taken at injection time.
            val searchParameters = SearchParameters.fromLocalSettings(context)
            val configuredSearchParams = configureSearchParameters(searchParams, searchParameters, context)
            setSelectedSearchFilters(configuredSearchParams)
        }
    }
}
