/*
 * Produces a StoreSearchKeyword use case by handing a SearchKeywordDao and a CoroutineDispatcher
 * to the module's provideStoreSearchKeyword method. It follows the same path as the delete-keyword
 * factory in this package and differs only in the module method it calls.
 */
package com.callevik.attendee.legacy.bindings.data.search_history;

import com.callevik.android.features.search.domain.usecase.StoreSearchKeyword;
import com.callevik.attendee.legacy.database.SearchKeywordDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchSearchKeywordBindingModule_ProvideStoreSearchKeywordFactory implements Provider {
  private final SearchSearchKeywordBindingModule module;

  private final Provider<SearchKeywordDao> searchKeywordDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  public SearchSearchKeywordBindingModule_ProvideStoreSearchKeywordFactory(SearchSearchKeywordBindingModule module,
      Provider<SearchKeywordDao> searchKeywordDaoProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider) {
    this.module = module;
    this.searchKeywordDaoProvider = searchKeywordDaoProvider;
    this.dispatcherIoProvider = dispatcherIoProvider;
  }

  /**
   * Each call queries both providers again, DAO first and then dispatcher, and reruns the module
   * method; nothing is kept between calls.
   */
  @Override
  public StoreSearchKeyword get() {
    return provideStoreSearchKeyword(module,
        searchKeywordDaoProvider.get(),
        dispatcherIoProvider.get());
  }

  public static StoreSearchKeyword provideStoreSearchKeyword(
      SearchSearchKeywordBindingModule instance, SearchKeywordDao searchKeywordDao,
      CoroutineDispatcher dispatcherIo) {
    // A null from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSearchKeyword(searchKeywordDao, dispatcherIo));
  }
}
