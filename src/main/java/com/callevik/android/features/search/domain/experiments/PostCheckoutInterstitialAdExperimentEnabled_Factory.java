/*
 * Supplies PostCheckoutInterstitialAdExperimentEnabled, drawing a GetExperiment from its provider
 * on each get() call and handing it to newInstance. That static constructor wrapper also serves
 * callers who already hold a GetExperiment.
 */
package com.callevik.android.features.search.domain.experiments;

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
    // Each call yields a new PostCheckoutInterstitialAdExperimentEnabled. Whether the
    // GetExperiment inside it is shared depends on the provider's scope.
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
