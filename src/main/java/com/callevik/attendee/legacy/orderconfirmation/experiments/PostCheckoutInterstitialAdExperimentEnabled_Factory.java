/*
 * Builds PostCheckoutInterstitialAdExperimentEnabled objects: get() takes a GetExperiment from the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory, and newInstance serves callers that already hold a GetExperiment.
 */
package com.callevik.attendee.legacy.orderconfirmation.experiments;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCheckoutInterstitialAdExperimentEnabled_Factory implements Factory<PostCheckoutInterstitialAdExperimentEnabled> {
  private final Provider<GetExperiment> getExperimentProvider;

  public PostCheckoutInterstitialAdExperimentEnabled_Factory(
      Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public PostCheckoutInterstitialAdExperimentEnabled get() {
    // The provider is asked again on every call and a new object is constructed each time, so this
    // factory caches nothing.
    return newInstance(getExperimentProvider.get());
  }

  public static PostCheckoutInterstitialAdExperimentEnabled_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new PostCheckoutInterstitialAdExperimentEnabled_Factory(getExperimentProvider);
  }

  public static PostCheckoutInterstitialAdExperimentEnabled newInstance(
      GetExperiment getExperiment) {
    return new PostCheckoutInterstitialAdExperimentEnabled(getExperiment);
  }
}
