/*
 * Fills the remoteImageLoader field of an already existing SeasonalBanner, for objects whose
 * constructor Dagger does not call; injectMembers takes one loader from the provider and writes it
 * through injectRemoteImageLoader.
 */
package com.callevik.android.ui.banner;

import com.callevik.android.ui.image.RemoteImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonalBanner_MembersInjector implements MembersInjector<SeasonalBanner> {
  private final Provider<RemoteImageLoader> remoteImageLoaderProvider;

  public SeasonalBanner_MembersInjector(Provider<RemoteImageLoader> remoteImageLoaderProvider) {
    this.remoteImageLoaderProvider = remoteImageLoaderProvider;
  }

  public static MembersInjector<SeasonalBanner> create(
      Provider<RemoteImageLoader> remoteImageLoaderProvider) {
    return new SeasonalBanner_MembersInjector(remoteImageLoaderProvider);
  }

  @Override
  public void injectMembers(SeasonalBanner instance) {
    injectRemoteImageLoader(instance, remoteImageLoaderProvider.get());
  }

  public static void injectRemoteImageLoader(SeasonalBanner instance,
      RemoteImageLoader remoteImageLoader) {
    // Writes the field directly, so it must be accessible from this package, and calling this
    // again replaces any earlier loader.
    instance.remoteImageLoader = remoteImageLoader;
  }
}
