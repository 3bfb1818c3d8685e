/*
 * Provides one GetPreviousSearchKeywords instance for the app-wide Hilt graph, backed by
 * SearchKeywordDao. Each invoke moves to the injected IO dispatcher, asks recentHistory for
 * quantity items and hands the list back to the caller.
 */
package com.callevik.attendee.legacy.bindings.data.search_history

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords
import com.callevik.attendee.legacy.database.SearchKeywordDao
import com.callevik.legacy.models.search.SearchKeyword
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedSearchKeywordBindingModule {

    @Provides
    @Singleton
    fun provideStoreSearchKeyword(
        searchKeywordDao: SearchKeywordDao,
        @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
    ): GetPreviousSearchKeywords {
        return object : GetPreviousSearchKeywords {
            override suspend fun invoke(quantity: Int): List<SearchKeyword> {
                // withContext suspends the caller until the read finishes on the IO dispatcher, so
                // the DAO call never runs on the caller's own dispatcher.
                return withContext(coroutineDispatcher) {
                    searchKeywordDao.recentHistory(numberOfItemsToReturn = quantity)
                }
            }
        }
    }
}
