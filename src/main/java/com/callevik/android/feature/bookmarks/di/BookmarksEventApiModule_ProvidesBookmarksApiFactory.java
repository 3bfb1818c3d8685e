/*
 * Builds a BookmarkApi from a Retrofit instance through BookmarksEventApiModule. get() resolves
 * Retrofit from its provider and passes it with the module to the static providesBookmarksApi,
 * which rejects a null result.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.api.BookmarkApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BookmarksEventApiModule_ProvidesBookmarksApiFactory implements Provider {
  private final BookmarksEventApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BookmarksEventApiModule_ProvidesBookmarksApiFactory(BookmarksEventApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookmarkApi get() {
    // The field is named module while the static method calls the same object instance. The
    // Retrofit provider is queried on each call.
    return providesBookmarksApi(module, retrofitProvider.get());
  }

  public static BookmarkApi providesBookmarksApi(BookmarksEventApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesBookmarksApi(retrofit));
  }
}
