/*
 * Exposes the BookmarkApi Retrofit interface to Hilt, creating it from the injected Retrofit
 * instance each time it is requested, since the provider is unscoped.
 */
package com.callevik.android.feature.bookmarks.di

import com.callevik.android.feature.bookmarks.data.api.BookmarkApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal object BookmarksEventApiModule {

    @Provides
    fun providesBookmarksApi(retrofit: Retrofit): BookmarkApi = retrofit.create(BookmarkApi::class.java)
}
