/*
 * Supplies GetInterstitialAd objects to Dagger by combining four dependencies: GetPromotedEvent,
 * PostCheckoutInterstitialAdExperimentEnabled, ShouldShowInterstitialAd and
 * UpdateInterstitialEvent. Three of them come from this package, and the experiment type is
 * imported. The constructor and create only store the four providers. get() resolves all four and
 * forwards them to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.experiments.PostCheckoutInterstitialAdExperimentEnabled;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it implements Factory, an instance can be used wherever a Provider of GetInterstitialAd
 * is expected.
 */
public final class GetInterstitialAd_Factory implements Factory<GetInterstitialAd> {
  private final Provider<GetPromotedEvent> getPromotedEventProvider;

  private final Provider<PostCheckoutInterstitialAdExperimentEnabled> postCheckoutInterstitialAdExperimentEnabledProvider;

  private final Provider<ShouldShowInterstitialAd> shouldShowInterstitialAdProvider;

  private final Provider<UpdateInterstitialEvent> updateInterstitialEventProvider;

  public GetInterstitialAd_Factory(Provider<GetPromotedEvent> getPromotedEventProvider,
      Provider<PostCheckoutInterstitialAdExperimentEnabled> postCheckoutInterstitialAdExperimentEnabledProvider,
      Provider<ShouldShowInterstitialAd> shouldShowInterstitialAdProvider,
      Provider<UpdateInterstitialEvent> updateInterstitialEventProvider) {
    this.getPromotedEventProvider = getPromotedEventProvider;
    this.postCheckoutInterstitialAdExperimentEnabledProvider = postCheckoutInterstitialAdExperimentEnabledProvider;
    this.shouldShowInterstitialAdProvider = shouldShowInterstitialAdProvider;
    this.updateInterstitialEventProvider = updateInterstitialEventProvider;
  }

  @Override
  public GetInterstitialAd get() {
    // The providers are read left to right on each call, and all four are resolved before the
    // GetInterstitialAd constructor runs. An exception from any provider therefore stops
    // construction, and no partly built object is returned.
    return newInstance(getPromotedEventProvider.get(), postCheckoutInterstitialAdExperimentEnabledProvider.get(), shouldShowInterstitialAdProvider.get(), updateInterstitialEventProvider.get());
  }

  public static GetInterstitialAd_Factory create(
      Provider<GetPromotedEvent> getPromotedEventProvider,
      Provider<PostCheckoutInterstitialAdExperimentEnabled> postCheckoutInterstitialAdExperimentEnabledProvider,
      Provider<ShouldShowInterstitialAd> shouldShowInterstitialAdProvider,
      Provider<UpdateInterstitialEvent> updateInterstitialEventProvider) {
    return new GetInterstitialAd_Factory(getPromotedEventProvider, postCheckoutInterstitialAdExperimentEnabledProvider, shouldShowInterstitialAdProvider, updateInterstitialEventProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a GetInterstitialAd without
   * providers. The parameter order must stay in step with the GetInterstitialAd constructor,
   * because the arguments are passed through unchanged.
   */
  public static GetInterstitialAd newInstance(GetPromotedEvent getPromotedEvent,
      PostCheckoutInterstitialAdExperimentEnabled postCheckoutInterstitialAdExperimentEnabled,
      ShouldShowInterstitialAd shouldShowInterstitialAd,
      UpdateInterstitialEvent updateInterstitialEvent) {
    return new GetInterstitialAd(getPromotedEvent, postCheckoutInterstitialAdExperimentEnabled, shouldShowInterstitialAd, updateInterstitialEvent);
  }
}
