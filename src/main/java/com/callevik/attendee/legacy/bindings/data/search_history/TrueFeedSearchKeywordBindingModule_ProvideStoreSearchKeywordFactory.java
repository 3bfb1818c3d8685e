/*
 * Builds a GetPreviousSearchKeywords use case for Dagger from a SearchKeywordDao and a coroutine
 * dispatcher by delegating to the given module instance.
 */
package com.callevik.attendee.legacy.bindings.data.search_history;

import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords;
import com.callevik.attendee.legacy.database.SearchKeywordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrueFeedSearchKeywordBindingModule_ProvideStoreSearchKeywordFactory implements Factory<GetPreviousSearchKeywords> {
  @Override
  public GetPreviousSearchKeywords get() {
    // Always throws; only the static method below builds the use case.
    throw new IllegalStateException("TrueFeedSearchKeywordBindingModule.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static GetPreviousSearchKeywords provideStoreSearchKeyword(
      TrueFeedSearchKeywordBindingModule instance, SearchKeywordDao searchKeywordDao,
      CoroutineDispatcher ioDispatcher) {
    // The DAO and dispatcher pass straight to the module; a null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreSearchKeyword(searchKeywordDao, ioDispatcher));
  }
}
