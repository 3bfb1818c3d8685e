package com.callevik.android.ui.image.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.ui.image.RemoteImageLoader
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class RemoteImageLoaderModule {
    // One loader over one Picasso, so a list's pauseEventTag reaches the requests it started.
    @Provides
    @Singleton
    fun provideRemoteImageLoader(picasso: Picasso, develytics: Develytics): RemoteImageLoader =
        RemoteImageLoader(picasso, develytics)

    /**
     * Image downloads go through the given OkHttpClient, so they use its configuration (with
     * Picasso's own OkHttp3Downloader: the older com.jakewharton one answers Picasso 2.5's
     * Downloader, which this Picasso no longer calls); the
     * listener is a no-op, so load failures are neither logged nor reported, and develytics is not
     * used here.
     */
    @Provides
    @Singleton
    fun providePicasso(okHttpClient: OkHttpClient, @ApplicationContext context: Context, develytics: Develytics): Picasso =
        Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okHttpClient))
            .listener { _, _, _ -> }
            .loggingEnabled(false)
            .indicatorsEnabled(false)
            .build()
}
