/*
 * Creates GetPromotedEventsImpl objects by combining a GetPromotedEvents use case and a
 * GetPreviousSearchKeywords use case, each taken from its own provider. create wraps the two
 * providers in a factory, and get turns that pair into a new instance on each call.
 */
package com.callevik.attendee.legacy.orderconfirmation.di;

import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords;
import com.callevik.features.ads.domain.usecase.GetPromotedEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPromotedEventsImpl_Factory implements Factory<GetPromotedEventsImpl> {
  private final Provider<GetPromotedEvents> getPromotedEventsProvider;

  private final Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider;

  public GetPromotedEventsImpl_Factory(Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider) {
    this.getPromotedEventsProvider = getPromotedEventsProvider;
    this.getPreviousSearchKeywordsProvider = getPreviousSearchKeywordsProvider;
  }

  @Override
  public GetPromotedEventsImpl get() {
    // Resolves both providers on each call. The factory holds no instance, so repeated calls never
    // return the same object.
    return newInstance(getPromotedEventsProvider.get(), getPreviousSearchKeywordsProvider.get());
  }

  public static GetPromotedEventsImpl_Factory create(
      Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider) {
    return new GetPromotedEventsImpl_Factory(getPromotedEventsProvider, getPreviousSearchKeywordsProvider);
  }

  // Builds the object directly for callers that already hold both use cases, without any Provider
  // lookup.
  public static GetPromotedEventsImpl newInstance(GetPromotedEvents getPromotedEvents,
      GetPreviousSearchKeywords getPreviousSearchKeywords) {
    return new GetPromotedEventsImpl(getPromotedEvents, getPreviousSearchKeywords);
  }
}
