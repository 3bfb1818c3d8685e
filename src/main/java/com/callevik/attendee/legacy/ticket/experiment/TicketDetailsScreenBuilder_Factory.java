/*
 * Builds TicketDetailsScreenBuilder objects from a SendMyTicketsExperiment.
 * SendMyTicketsExperiment_Factory implements Factory and so can serve as the provider here, giving
 * the chain GetExperiment to SendMyTicketsExperiment to TicketDetailsScreenBuilder.
 */
package com.callevik.attendee.legacy.ticket.experiment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailsScreenBuilder_Factory implements Factory<TicketDetailsScreenBuilder> {
  private final Provider<SendMyTicketsExperiment> sendMyTicketsExperimentProvider;

  public TicketDetailsScreenBuilder_Factory(
      Provider<SendMyTicketsExperiment> sendMyTicketsExperimentProvider) {
    this.sendMyTicketsExperimentProvider = sendMyTicketsExperimentProvider;
  }

  @Override
  public TicketDetailsScreenBuilder get() {
    // With an unscoped provider such as SendMyTicketsExperiment_Factory, every call builds both a
    // new experiment object and a new builder.
    return newInstance(sendMyTicketsExperimentProvider.get());
  }

  public static TicketDetailsScreenBuilder_Factory create(
      Provider<SendMyTicketsExperiment> sendMyTicketsExperimentProvider) {
    return new TicketDetailsScreenBuilder_Factory(sendMyTicketsExperimentProvider);
  }

  public static TicketDetailsScreenBuilder newInstance(
      SendMyTicketsExperiment sendMyTicketsExperiment) {
    return new TicketDetailsScreenBuilder(sendMyTicketsExperiment);
  }
}
