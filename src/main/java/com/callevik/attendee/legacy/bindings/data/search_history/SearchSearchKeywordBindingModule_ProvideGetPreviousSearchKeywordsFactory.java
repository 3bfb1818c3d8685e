/*
 * Builds GetPreviousSearchKeywords objects through a SearchSearchKeywordBindingModule, from a
 * SearchKeywordDao and a CoroutineDispatcher. get() resolves both providers on every call, so
 * whether the DAO or the dispatcher is shared depends on those providers. It then hands both
 * values to the static method, which calls the module and checks the result for null.
 */
package com.callevik.attendee.legacy.bindings.data.search_history;

import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords;
import com.callevik.attendee.legacy.database.SearchKeywordDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchSearchKeywordBindingModule_ProvideGetPreviousSearchKeywordsFactory implements Provider {
  private final SearchSearchKeywordBindingModule module;

  private final Provider<SearchKeywordDao> searchKeywordDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchSearchKeywordBindingModule_ProvideGetPreviousSearchKeywordsFactory(SearchSearchKeywordBindingModule module,
      Provider<SearchKeywordDao> searchKeywordDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.searchKeywordDaoProvider = searchKeywordDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPreviousSearchKeywords get() {
    // The arguments follow the static method's order: the DAO first, then the dispatcher.
    return provideGetPreviousSearchKeywords(module,
        searchKeywordDaoProvider.get(),
        dispatcherProvider.get());
  }

  public static GetPreviousSearchKeywords provideGetPreviousSearchKeywords(
      SearchSearchKeywordBindingModule instance, SearchKeywordDao searchKeywordDao,
      CoroutineDispatcher dispatcher) {
    // A null from the module surfaces here as a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPreviousSearchKeywords(searchKeywordDao, dispatcher));
  }
}
