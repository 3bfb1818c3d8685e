/*
 * Produces a DeleteSearchKeyword use case from a SearchKeywordDao and a CoroutineDispatcher, each
 * taken from its own provider when get() runs. The static helper passes both, with the held
 * module, to provideDeleteSearchKeyword and rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.data.search_history;

import com.callevik.android.features.search.domain.usecase.DeleteSearchKeyword;
import com.callevik.attendee.legacy.database.SearchKeywordDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchSearchKeywordBindingModule_ProvideDeleteSearchKeywordFactory implements Provider {
  private final SearchSearchKeywordBindingModule module;

  private final Provider<SearchKeywordDao> searchKeywordDaoProvider;

  /**
   * This dispatcher is handed to the module alongside the DAO; which dispatcher it is depends on
   * the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherIoProvider;

  public SearchSearchKeywordBindingModule_ProvideDeleteSearchKeywordFactory(SearchSearchKeywordBindingModule module,
      Provider<SearchKeywordDao> searchKeywordDaoProvider,
      Provider<CoroutineDispatcher> dispatcherIoProvider) {
    this.module = module;
    this.searchKeywordDaoProvider = searchKeywordDaoProvider;
    this.dispatcherIoProvider = dispatcherIoProvider;
  }

  @Override
  public DeleteSearchKeyword get() {
    // Arguments are evaluated left to right, so the DAO provider is called before the dispatcher
    // provider on every call.
    return provideDeleteSearchKeyword(module,
        searchKeywordDaoProvider.get(),
        dispatcherIoProvider.get());
  }

  public static DeleteSearchKeyword provideDeleteSearchKeyword(
      SearchSearchKeywordBindingModule instance, SearchKeywordDao searchKeywordDao,
      CoroutineDispatcher dispatcherIo) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteSearchKeyword(searchKeywordDao, dispatcherIo));
  }
}
