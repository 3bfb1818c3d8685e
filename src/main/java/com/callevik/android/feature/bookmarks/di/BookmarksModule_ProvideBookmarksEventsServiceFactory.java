/*
 * Builds a BookmarkService through BookmarksModule from three inputs: a BookmarkApi, an
 * ApiCallProcessor and a CoroutineDispatcher, each taken from its own provider. get() resolves
 * them in parameter order and passes them to the static provideBookmarksEventsService, which
 * throws if the module returns null. The repository factories in this package take a
 * BookmarkService provider, so they can consume this output.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.BookmarkService;
import com.callevik.android.feature.bookmarks.data.api.BookmarkApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookmarksModule_ProvideBookmarksEventsServiceFactory implements Provider {
  private final BookmarksModule module;

  private final Provider<BookmarkApi> apiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * Supplies the CoroutineDispatcher passed to the module, of the same type the coroutine
   * factories produce.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BookmarksModule_ProvideBookmarksEventsServiceFactory(BookmarksModule module,
      Provider<BookmarkApi> apiProvider, Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BookmarkService get() {
    // Left-to-right evaluation means the API provider is queried first, then the call processor,
    // then the dispatcher.
    return provideBookmarksEventsService(module, apiProvider.get(), apiCallProcessorProvider.get(), dispatcherProvider.get());
  }

  public static BookmarkService provideBookmarksEventsService(BookmarksModule instance,
      BookmarkApi api, ApiCallProcessor apiCallProcessor, CoroutineDispatcher dispatcher) {
    // A null service from the module becomes a NullPointerException here instead of reaching the
    // repositories.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksEventsService(api, apiCallProcessor, dispatcher));
  }
}
