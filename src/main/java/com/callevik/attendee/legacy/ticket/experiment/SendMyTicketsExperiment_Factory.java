/*
 * Makes SendMyTicketsExperiment objects by resolving a GetExperiment through the stored provider
 * and passing it to the constructor via newInstance.
 */
package com.callevik.attendee.legacy.ticket.experiment;

import com.callevik.android.configuration.experiment.usecase.GetExperiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMyTicketsExperiment_Factory implements Factory<SendMyTicketsExperiment> {
  private final Provider<GetExperiment> getExperimentProvider;

  public SendMyTicketsExperiment_Factory(Provider<GetExperiment> getExperimentProvider) {
    this.getExperimentProvider = getExperimentProvider;
  }

  @Override
  public SendMyTicketsExperiment get() {
    // create only stores the provider; the GetExperiment is first requested here, once for each
    // SendMyTicketsExperiment built, and each call returns a new object.
    return newInstance(getExperimentProvider.get());
  }

  public static SendMyTicketsExperiment_Factory create(
      Provider<GetExperiment> getExperimentProvider) {
    return new SendMyTicketsExperiment_Factory(getExperimentProvider);
  }

  public static SendMyTicketsExperiment newInstance(GetExperiment getExperiment) {
    return new SendMyTicketsExperiment(getExperiment);
  }
}
