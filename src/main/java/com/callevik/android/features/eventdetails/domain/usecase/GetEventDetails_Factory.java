/*
 * Builds GetEventDetails by passing four dependencies to its constructor: the destination event
 * repository, the structured content repository, the ticket selector compliance use case and a
 * coroutine dispatcher. get() reads all four providers and forwards them through newInstance,
 * which keeps the constructor's parameter order in one place. create() wraps the constructor so
 * the same providers can be wired without calling new directly. No built instance is kept between
 * calls.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository;
import com.callevik.android.features.eventdetails.data.repository.StructuredContentRepository;
import com.callevik.android.features.ticketselection.domain.usecase.GetTicketSelectorCompliance;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetEventDetails_Factory implements Factory<GetEventDetails> {
  private final Provider<DestinationEventRepository> eventRepositoryProvider;

  private final Provider<StructuredContentRepository> contentRepositoryProvider;

  /**
   * Provides the GetTicketSelectorCompliance use case, which comes from the ticketselection
   * feature package and not from eventdetails.
   */
  private final Provider<GetTicketSelectorCompliance> ticketSelectionComplianceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetEventDetails_Factory(Provider<DestinationEventRepository> eventRepositoryProvider,
      Provider<StructuredContentRepository> contentRepositoryProvider,
      Provider<GetTicketSelectorCompliance> ticketSelectionComplianceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.ticketSelectionComplianceProvider = ticketSelectionComplianceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetEventDetails get() {
    // Providers are read in constructor order (event repository, content repository, compliance
    // check, dispatcher), and a new GetEventDetails is built on each call.
    return newInstance(eventRepositoryProvider.get(), contentRepositoryProvider.get(), ticketSelectionComplianceProvider.get(), dispatcherProvider.get());
  }

  public static GetEventDetails_Factory create(
      Provider<DestinationEventRepository> eventRepositoryProvider,
      Provider<StructuredContentRepository> contentRepositoryProvider,
      Provider<GetTicketSelectorCompliance> ticketSelectionComplianceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetEventDetails_Factory(eventRepositoryProvider, contentRepositoryProvider, ticketSelectionComplianceProvider, dispatcherProvider);
  }

  public static GetEventDetails newInstance(DestinationEventRepository eventRepository,
      StructuredContentRepository contentRepository,
      GetTicketSelectorCompliance ticketSelectionCompliance, CoroutineDispatcher dispatcher) {
    return new GetEventDetails(eventRepository, contentRepository, ticketSelectionCompliance, dispatcher);
  }
}
