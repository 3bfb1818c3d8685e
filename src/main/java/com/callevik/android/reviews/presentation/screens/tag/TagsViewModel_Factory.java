/*
 * Supplies TagsViewModel to the injector from six stored providers: GetEventTags, SendEventTags,
 * Develytics, Analytics, a Logger and a CoroutineDispatcher. create builds the factory, get
 * resolves every provider and delegates to newInstance, and newInstance calls the TagsViewModel
 * constructor.
 */
package com.callevik.android.reviews.presentation.screens.tag;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.reviews.domain.usecase.GetEventTags;
import com.callevik.android.reviews.domain.usecase.SendEventTags;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TagsViewModel_Factory implements Factory<TagsViewModel> {
  private final Provider<GetEventTags> getEventTagsProvider;

  private final Provider<SendEventTags> sendEventTagsProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The six parameters keep one order across the constructor, create, get and newInstance; as
   * every type is distinct, a misplaced argument is a compile error.
   */
  public TagsViewModel_Factory(Provider<GetEventTags> getEventTagsProvider,
      Provider<SendEventTags> sendEventTagsProvider, Provider<Develytics> develyticsProvider,
      Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getEventTagsProvider = getEventTagsProvider;
    this.sendEventTagsProvider = sendEventTagsProvider;
    this.develyticsProvider = develyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TagsViewModel get() {
    // No value is cached between calls: every get resolves all six providers in argument order and
    // returns a new TagsViewModel.
    return newInstance(getEventTagsProvider.get(), sendEventTagsProvider.get(), develyticsProvider.get(), analyticsProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call yields a separate factory.
   */
  public static TagsViewModel_Factory create(Provider<GetEventTags> getEventTagsProvider,
      Provider<SendEventTags> sendEventTagsProvider, Provider<Develytics> develyticsProvider,
      Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TagsViewModel_Factory(getEventTagsProvider, sendEventTagsProvider, develyticsProvider, analyticsProvider, loggerProvider, dispatcherProvider);
  }

  /**
   * Usable without providers when the six dependencies are already at hand.
   */
  public static TagsViewModel newInstance(GetEventTags getEventTags, SendEventTags sendEventTags,
      Develytics develytics, Analytics analytics, Logger logger, CoroutineDispatcher dispatcher) {
    return new TagsViewModel(getEventTags, sendEventTags, develytics, analytics, logger, dispatcher);
  }
}
