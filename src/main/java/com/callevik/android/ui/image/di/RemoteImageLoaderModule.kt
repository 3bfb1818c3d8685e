package com.callevik.android.ui.image.di

import android.content.Context
import com.callevik.android.analytics.Develytics
import com.callevik.android.ui.image.RemoteImageLoader
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient

class RemoteImageLoaderModule {
    fun provideRemoteImageLoader(picasso: Picasso, develytics: Develytics): RemoteImageLoader =
        RemoteImageLoader(picasso, develytics)

    /**
     * Image downloads go through the given OkHttpClient, so they use its configuration; the
     * listener is a no-op, so load failures are neither logged nor reported, and develytics is not
     * used here.
     */
    fun providePicasso(okHttpClient: OkHttpClient, context: Context, develytics: Develytics): Picasso =
        Picasso.Builder(context)
            .downloader(OkHttp3Downloader(okHttpClient))
            .listener { _, _, _ -> }
            .loggingEnabled(false)
            .indicatorsEnabled(false)
            .build()
}
