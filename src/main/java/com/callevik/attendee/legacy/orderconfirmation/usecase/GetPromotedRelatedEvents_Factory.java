/*
 * Creates GetPromotedRelatedEvents objects from a GetPromotedEvents use case and an
 * AdsPostOrderRelatedEventsExperiment. AdsPostOrderRelatedEventsExperiment_Factory builds objects
 * of that experiment type, so a provider chain can run from GetExperiment through the experiment
 * into this use case. Each get call resolves both providers and constructs a new object.
 */
package com.callevik.attendee.legacy.orderconfirmation.usecase;

import com.callevik.attendee.legacy.orderconfirmation.experiments.AdsPostOrderRelatedEventsExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPromotedRelatedEvents_Factory implements Factory<GetPromotedRelatedEvents> {
  private final Provider<GetPromotedEvents> getPromotedEventsProvider;

  // Supplies the experiment passed as the second constructor argument. The parameter order here
  // must match the GetPromotedRelatedEvents constructor.
  private final Provider<AdsPostOrderRelatedEventsExperiment> adsPostOrderRelatedEventsExperimentProvider;

  public GetPromotedRelatedEvents_Factory(Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<AdsPostOrderRelatedEventsExperiment> adsPostOrderRelatedEventsExperimentProvider) {
    this.getPromotedEventsProvider = getPromotedEventsProvider;
    this.adsPostOrderRelatedEventsExperimentProvider = adsPostOrderRelatedEventsExperimentProvider;
  }

  @Override
  public GetPromotedRelatedEvents get() {
    return newInstance(getPromotedEventsProvider.get(), adsPostOrderRelatedEventsExperimentProvider.get());
  }

  public static GetPromotedRelatedEvents_Factory create(
      Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<AdsPostOrderRelatedEventsExperiment> adsPostOrderRelatedEventsExperimentProvider) {
    return new GetPromotedRelatedEvents_Factory(getPromotedEventsProvider, adsPostOrderRelatedEventsExperimentProvider);
  }

  // Bypasses both providers, for a caller that already holds the resolved use case and experiment.
  public static GetPromotedRelatedEvents newInstance(GetPromotedEvents getPromotedEvents,
      AdsPostOrderRelatedEventsExperiment adsPostOrderRelatedEventsExperiment) {
    return new GetPromotedRelatedEvents(getPromotedEvents, adsPostOrderRelatedEventsExperiment);
  }
}
