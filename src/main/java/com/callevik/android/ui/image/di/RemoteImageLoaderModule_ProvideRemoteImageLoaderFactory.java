/*
 * Supplies a RemoteImageLoader by passing a Picasso instance and Develytics to
 * RemoteImageLoaderModule.provideRemoteImageLoader. The static helper makes the call and rejects a
 * null result, and get() resolves both providers first.
 */
package com.callevik.android.ui.image.di;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.ui.image.RemoteImageLoader;
import com.squareup.picasso.Picasso;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RemoteImageLoaderModule_ProvideRemoteImageLoaderFactory implements Provider<RemoteImageLoader> {
  private final RemoteImageLoaderModule module;

  private final Provider<Picasso> picasso;

  private final Provider<Develytics> develytics;

  public RemoteImageLoaderModule_ProvideRemoteImageLoaderFactory(RemoteImageLoaderModule module,
      Provider<Picasso> picasso, Provider<Develytics> develytics) {
    this.module = module;
    this.picasso = picasso;
    this.develytics = develytics;
  }

  @Override
  public RemoteImageLoader get() {
    // Because get() caches nothing, each call asks the picasso provider again; whether that yields
    // a shared Picasso depends on that provider.
    return provideRemoteImageLoader(module, picasso.get(), develytics.get());
  }

  public static RemoteImageLoader provideRemoteImageLoader(RemoteImageLoaderModule module,
      Picasso picasso, Develytics develytics) {
    return Preconditions.checkNotNullFromProvides(module.provideRemoteImageLoader(picasso, develytics));
  }
}
