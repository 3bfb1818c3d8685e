/*
 * Supplies a Picasso image loader that RemoteImageLoaderModule builds from an OkHttpClient, a
 * Context and Develytics. get() reads the three providers on each call and hands them to the
 * static providePicasso, which calls the module and fails if it returns null. The
 * RemoteImageLoader factory in this package takes a Picasso provider as one of its inputs.
 */
package com.callevik.android.ui.image.di;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class RemoteImageLoaderModule_ProvidePicassoFactory implements Provider<Picasso> {
  private final RemoteImageLoaderModule module;

  private final Provider<OkHttpClient> httpClient;

  private final Provider<Context> context;

  private final Provider<Develytics> develytics;

  public RemoteImageLoaderModule_ProvidePicassoFactory(RemoteImageLoaderModule module,
      Provider<OkHttpClient> httpClient, Provider<Context> context,
      Provider<Develytics> develytics) {
    this.module = module;
    this.httpClient = httpClient;
    this.context = context;
    this.develytics = develytics;
  }

  @Override
  public Picasso get() {
    // Providers are read in constructor order: the HTTP client, then the context, then analytics.
    return providePicasso(module, httpClient.get(), context.get(), develytics.get());
  }

  public static Picasso providePicasso(RemoteImageLoaderModule module, OkHttpClient client,
      Context context, Develytics develytics) {
    return Preconditions.checkNotNullFromProvides(module.providePicasso(client, context, develytics));
  }
}
