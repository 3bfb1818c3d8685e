/*
 * Assigns the night-mode resolver on a ReviewActivity that already exists, through Dagger's
 * members-injection contract. The provider is stored at construction and queried once per
 * injectMembers call, so each activity gets whatever instance the provider returns at that moment.
 */
package com.callevik.android.reviews;

import com.callevik.android.theme.nightmode.NightModeResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewActivity_MembersInjector implements MembersInjector<ReviewActivity> {
  private final Provider<NightModeResolver> nightModeResolverProvider;

  public ReviewActivity_MembersInjector(Provider<NightModeResolver> nightModeResolverProvider) {
    this.nightModeResolverProvider = nightModeResolverProvider;
  }

  public static MembersInjector<ReviewActivity> create(
      Provider<NightModeResolver> nightModeResolverProvider) {
    return new ReviewActivity_MembersInjector(nightModeResolverProvider);
  }

  @Override
  public void injectMembers(ReviewActivity instance) {
    injectNightModeResolver(instance, nightModeResolverProvider.get());
  }

  /**
   * Static, so a component holding a resolver can assign the field directly; the field must be
   * reachable from this package.
   */
  public static void injectNightModeResolver(ReviewActivity instance,
      NightModeResolver nightModeResolver) {
    instance.nightModeResolver = nightModeResolver;
  }
}
