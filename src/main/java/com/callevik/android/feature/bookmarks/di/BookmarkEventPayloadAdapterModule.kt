/*
 * Binds the two payload adapter interfaces to their implementations in the Hilt singleton
 * component. The providers carry no scope annotation, so each injection point gets a freshly
 * constructed adapter, and BookmarkModelPayloadAdapterImpl builds its own Moshi instances on every
 * such construction.
 */
package com.callevik.android.feature.bookmarks.di

import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkEventPayloadAdapter
import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkEventPayloadAdapterImpl
import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkModelPayloadAdapter
import com.callevik.android.feature.bookmarks.data.model.adapter.BookmarkModelPayloadAdapterImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object BookmarkEventPayloadAdapterModule {

    @Provides
    fun providesBookmarkModelPayloadAdapter(): BookmarkModelPayloadAdapter = BookmarkModelPayloadAdapterImpl()

    @Provides
    fun providesBookmarkEventPayloadAdapter(): BookmarkEventPayloadAdapter = BookmarkEventPayloadAdapterImpl()
}
