/*
 * Provides SendTicketExperimentLogger objects, each wrapping an ExperimentLogger obtained from the
 * injected provider at the time get runs.
 */
package com.callevik.attendee.legacy.ticket.ticketssendingexperiment.usecase;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendTicketExperimentLogger_Factory implements Factory<SendTicketExperimentLogger> {
  /**
   * Held rather than resolved in the constructor, so no ExperimentLogger is requested until a
   * SendTicketExperimentLogger is actually asked for.
   */
  private final Provider<ExperimentLogger> experimentLoggerProvider;

  public SendTicketExperimentLogger_Factory(
      Provider<ExperimentLogger> experimentLoggerProvider) {
    this.experimentLoggerProvider = experimentLoggerProvider;
  }

  @Override
  public SendTicketExperimentLogger get() {
    return newInstance(experimentLoggerProvider.get());
  }

  public static SendTicketExperimentLogger_Factory create(
      Provider<ExperimentLogger> experimentLoggerProvider) {
    return new SendTicketExperimentLogger_Factory(experimentLoggerProvider);
  }

  /**
   * Lets other code build the logger directly from an ExperimentLogger it already has, bypassing
   * the provider.
   */
  public static SendTicketExperimentLogger newInstance(ExperimentLogger experimentLogger) {
    return new SendTicketExperimentLogger(experimentLogger);
  }
}
