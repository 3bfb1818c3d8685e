package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository;
import com.callevik.android.features.ticketselection.domain.usecase.GetTicketSelectorCompliance;
import com.callevik.android.features.ticketselection.domain.usecase.TicketSelectorUrlGenerator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds GetEventSessions from a repository, two ticket-selection helpers and a dispatcher; the
 * helpers come from the ticketselection feature.
 */
public final class GetEventSessions_Factory implements Factory<GetEventSessions> {
  private final Provider<DestinationEventRepository> repositoryProvider;

  private final Provider<GetTicketSelectorCompliance> ticketSelectionComplianceProvider;

  private final Provider<TicketSelectorUrlGenerator> ticketSelectorUrlGeneratorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetEventSessions_Factory(Provider<DestinationEventRepository> repositoryProvider,
      Provider<GetTicketSelectorCompliance> ticketSelectionComplianceProvider,
      Provider<TicketSelectorUrlGenerator> ticketSelectorUrlGeneratorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.ticketSelectionComplianceProvider = ticketSelectionComplianceProvider;
    this.ticketSelectorUrlGeneratorProvider = ticketSelectorUrlGeneratorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetEventSessions get() {
    // Four providers are resolved in constructor order; a provider that throws aborts construction
    // before GetEventSessions is created.
    return newInstance(repositoryProvider.get(), ticketSelectionComplianceProvider.get(), ticketSelectorUrlGeneratorProvider.get(), dispatcherProvider.get());
  }

  public static GetEventSessions_Factory create(
      Provider<DestinationEventRepository> repositoryProvider,
      Provider<GetTicketSelectorCompliance> ticketSelectionComplianceProvider,
      Provider<TicketSelectorUrlGenerator> ticketSelectorUrlGeneratorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetEventSessions_Factory(repositoryProvider, ticketSelectionComplianceProvider, ticketSelectorUrlGeneratorProvider, dispatcherProvider);
  }

  /**
   * Parameter order must match GetEventSessions' constructor: repository, compliance check, URL
   * generator, dispatcher.
   */
  public static GetEventSessions newInstance(DestinationEventRepository repository,
      GetTicketSelectorCompliance ticketSelectionCompliance,
      TicketSelectorUrlGenerator ticketSelectorUrlGenerator, CoroutineDispatcher dispatcher) {
    return new GetEventSessions(repository, ticketSelectionCompliance, ticketSelectorUrlGenerator, dispatcher);
  }
}
