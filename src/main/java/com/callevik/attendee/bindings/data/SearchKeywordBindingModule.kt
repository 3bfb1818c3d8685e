/*
 * Adapts the search-keyword DAO to the GetPreviousSearchKeywords use case by forwarding the
 * requested quantity to the DAO's recent-history query.
 */
package com.callevik.attendee.bindings.data

import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.SearchKeywordDao
import com.callevik.models.search.SearchKeyword

import dagger.Module
import dagger.Provides

@Module
class SearchKeywordBindingModule {
    @Provides
    fun provideGetPreviousSearchKeywords(
        searchKeywordDao: SearchKeywordDao = AttendeeRoom.getInstance().searchKeywordDao,
    ): GetPreviousSearchKeywords {
        return object : GetPreviousSearchKeywords {
            override suspend fun invoke(
                quantity: Int,
            ): List<SearchKeyword> {
                return searchKeywordDao.recentHistory(quantity)
            }
        }
    }
}
