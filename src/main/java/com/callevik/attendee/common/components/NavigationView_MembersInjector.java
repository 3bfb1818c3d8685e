/*
 * Sets the feedFragmentFactory field of a NavigationView from one Dagger provider. create wraps
 * the provider. injectMembers takes a value on each call and assigns it through the static setter,
 * which can also be called directly.
 */
package com.callevik.attendee.common.components;

import com.callevik.attendee.feed.FeedFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationView_MembersInjector implements MembersInjector<NavigationView> {
  private final Provider<FeedFragmentFactory> feedFragmentFactoryProvider;

  public NavigationView_MembersInjector(Provider<FeedFragmentFactory> feedFragmentFactoryProvider) {
    this.feedFragmentFactoryProvider = feedFragmentFactoryProvider;
  }

  public static MembersInjector<NavigationView> create(
      Provider<FeedFragmentFactory> feedFragmentFactoryProvider) {
    return new NavigationView_MembersInjector(feedFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(NavigationView instance) {
    // The provider is asked again for every NavigationView injected, not once per injector.
    injectFeedFragmentFactory(instance, feedFragmentFactoryProvider.get());
  }

  public static void injectFeedFragmentFactory(NavigationView instance,
      FeedFragmentFactory feedFragmentFactory) {
    // A direct field write, so the view's field must be visible from this package.
    instance.feedFragmentFactory = feedFragmentFactory;
  }
}
