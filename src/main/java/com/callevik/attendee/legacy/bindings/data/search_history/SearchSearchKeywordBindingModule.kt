package com.callevik.attendee.legacy.bindings.data.search_history

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.domain.usecase.DeleteSearchKeyword
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.features.search.domain.usecase.StoreSearchKeyword
import com.callevik.attendee.legacy.database.SearchKeywordDao
import com.callevik.legacy.models.search.SearchKeyword
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Module
@InstallIn(SingletonComponent::class)
class SearchSearchKeywordBindingModule {

  /**
   * A method for reading the search keywords stored in the database
   *
   * @param searchKeywordDao the access object for the stored search keywords
   * @param coroutineDispatcher the dispatcher to do this on
   * @return a use case returning up to the requested number of recent keywords
   */
  @Provides
  fun provideGetPreviousSearchKeywords(
    searchKeywordDao: SearchKeywordDao,
    @IoDispatcher coroutineDispatcher: CoroutineDispatcher,
  ): GetPreviousSearchKeywords = object : GetPreviousSearchKeywords {
    // The query runs on the injected dispatcher, so callers may invoke this from the main thread;
    // quantity is passed straight through as the maximum row count.
    override suspend fun invoke(quantity: Int): List<SearchKeyword> {
      // withContext suspends the caller until the DAO returns and then resumes on the caller's own
      // context.
      return withContext(coroutineDispatcher) {
        searchKeywordDao.recentHistory(quantity)
      }
    }
  }

  @Provides
  fun provideStoreSearchKeyword(
    searchKeywordDao: SearchKeywordDao,
    @IoDispatcher dispatcherIo: CoroutineDispatcher,
  ): StoreSearchKeyword = object : StoreSearchKeyword {
    override suspend fun invoke(searchKeyword: String) = withContext(dispatcherIo) {
      searchKeywordDao.addSearchKeyword(SearchKeyword(null, searchKeyword, null))
    }
  }

  @Provides
  fun provideDeleteSearchKeyword(
    searchKeywordDao: SearchKeywordDao,
    @IoDispatcher dispatcherIo: CoroutineDispatcher,
  ): DeleteSearchKeyword = object : DeleteSearchKeyword {
    override suspend fun invoke(searchKeyword: String) = withContext(dispatcherIo) {
      searchKeywordDao.deleteSearchKeyword(searchKeyword)
    }
  }
}
