/*
 * Supplies a BookmarkEventPayloadAdapter by asking the held module for a new one on each get()
 * call, with a null check on what the module returns.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkEventPayloadAdapter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarkEventPayloadAdapterModule_ProvidesBookmarkEventPayloadAdapterFactory implements Provider<BookmarkEventPayloadAdapter> {
    private final BookmarkEventPayloadAdapterModule module;

    public BookmarkEventPayloadAdapterModule_ProvidesBookmarkEventPayloadAdapterFactory(BookmarkEventPayloadAdapterModule module) {
        this.module = module;
    }

    public BookmarkEventPayloadAdapter get() {
        return providesBookmarkEventPayloadAdapter(module);
    }

    /**
     * Static so an adapter can be obtained from a module without building a factory instance.
     */
    public static BookmarkEventPayloadAdapter providesBookmarkEventPayloadAdapter(BookmarkEventPayloadAdapterModule module) {
        // checkNotNullFromProvides throws when the module returns null, so callers of get() never
        // receive a null adapter.
        return Preconditions.checkNotNullFromProvides(module.providesBookmarkEventPayloadAdapter());
    }
}
