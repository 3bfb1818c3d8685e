/*
 * Supplies a BookmarkModelPayloadAdapter from BookmarkEventPayloadAdapterModule, with no other
 * inputs. get() delegates to the static providesBookmarkModelPayloadAdapter, which throws a
 * NullPointerException if the module returns null.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkModelPayloadAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarkEventPayloadAdapterModule_ProvidesBookmarkModelPayloadAdapterFactory implements Provider {
  private final BookmarkEventPayloadAdapterModule instance;

  public BookmarkEventPayloadAdapterModule_ProvidesBookmarkModelPayloadAdapterFactory(
      BookmarkEventPayloadAdapterModule instance) {
    this.instance = instance;
  }

  @Override
  public BookmarkModelPayloadAdapter get() {
    return providesBookmarkModelPayloadAdapter(instance);
  }

  public static BookmarkModelPayloadAdapter providesBookmarkModelPayloadAdapter(
      BookmarkEventPayloadAdapterModule instance) {
    // Public and static, so a holder of the module can get an adapter without building this
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.providesBookmarkModelPayloadAdapter());
  }
}
