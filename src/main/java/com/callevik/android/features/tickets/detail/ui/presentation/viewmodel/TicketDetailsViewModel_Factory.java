/*
 * Builds TicketDetailsViewModel instances through assisted injection. Ten dependencies are held as
 * providers: GetTickets, the shareable ticket and event builders, the pkpass support check, the
 * organizer-bookmark subscription, free-order cancellation, refund-request lookup, the UI model
 * mapper, analytics and a coroutine dispatcher. The notification id and a NotifyTicketsChange
 * instance come from the caller of get. get resolves every provider and forwards all twelve values
 * to the constructor through newInstance. TicketDetailsViewModel_Factory_Impl wraps this class so
 * the view model can be created through TicketDetailsViewModel.Factory.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel;

import com.obvilio.tickets.detail.usecase.CancelFreeOrder;
import com.obvilio.tickets.detail.usecase.GetRefundRequest;
import com.obvilio.tickets.detail.usecase.GetTickets;
import com.obvilio.tickets.detail.usecase.NotifyTicketsChange;
import com.obvilio.tickets.detail.usecase.SubscribeToOrganizerBookmarks;
import com.callevik.android.analytics.Analytics;
import com.callevik.android.features.tickets.detail.ui.domain.CanOpenPkpassFiles;
import com.callevik.android.features.tickets.detail.ui.domain.GetShareableEvent;
import com.callevik.android.features.tickets.detail.ui.domain.GetShareableTicket;
import com.callevik.android.features.tickets.detail.ui.presentation.reducer.GetTicketDetailsUiModel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TicketDetailsViewModel_Factory {
  private final Provider<GetTickets> getTicketsProvider;

  private final Provider<GetShareableTicket> getShareableTicketProvider;

  private final Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider;

  private final Provider<SubscribeToOrganizerBookmarks> subscribeToOrganizerBookmarksProvider;

  private final Provider<CancelFreeOrder> cancelFreeOrderProvider;

  private final Provider<GetRefundRequest> getRefundRequestProvider;

  private final Provider<GetShareableEvent> getShareableEventProvider;

  private final Provider<GetTicketDetailsUiModel> getTicketDetailsUiModelProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Parameters follow the same order as the fields, create and newInstance; every provider type is
   * different, so the compiler rejects a swapped pair.
   */
  public TicketDetailsViewModel_Factory(Provider<GetTickets> getTicketsProvider,
      Provider<GetShareableTicket> getShareableTicketProvider,
      Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider,
      Provider<SubscribeToOrganizerBookmarks> subscribeToOrganizerBookmarksProvider,
      Provider<CancelFreeOrder> cancelFreeOrderProvider,
      Provider<GetRefundRequest> getRefundRequestProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<GetTicketDetailsUiModel> getTicketDetailsUiModelProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getTicketsProvider = getTicketsProvider;
    this.getShareableTicketProvider = getShareableTicketProvider;
    this.canOpenPkpassFilesProvider = canOpenPkpassFilesProvider;
    this.subscribeToOrganizerBookmarksProvider = subscribeToOrganizerBookmarksProvider;
    this.cancelFreeOrderProvider = cancelFreeOrderProvider;
    this.getRefundRequestProvider = getRefundRequestProvider;
    this.getShareableEventProvider = getShareableEventProvider;
    this.getTicketDetailsUiModelProvider = getTicketDetailsUiModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves all ten providers again on each call, left to right, then appends the caller's
   * notificationId and notifyTicketsChange. The view model therefore gets NotifyTicketsChange only
   * from whoever calls get or the Factory interface, never from a provider here.
   */
  public TicketDetailsViewModel get(String notificationId, NotifyTicketsChange notifyTicketsChange
      ) {
    return newInstance(getTicketsProvider.get(), getShareableTicketProvider.get(), canOpenPkpassFilesProvider.get(), subscribeToOrganizerBookmarksProvider.get(), cancelFreeOrderProvider.get(), getRefundRequestProvider.get(), getShareableEventProvider.get(), getTicketDetailsUiModelProvider.get(), analyticsProvider.get(), dispatcherProvider.get(), notificationId, notifyTicketsChange);
  }

  /**
   * Only stores the providers; none of them is queried until get runs.
   */
  public static TicketDetailsViewModel_Factory create(Provider<GetTickets> getTicketsProvider,
      Provider<GetShareableTicket> getShareableTicketProvider,
      Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider,
      Provider<SubscribeToOrganizerBookmarks> subscribeToOrganizerBookmarksProvider,
      Provider<CancelFreeOrder> cancelFreeOrderProvider,
      Provider<GetRefundRequest> getRefundRequestProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<GetTicketDetailsUiModel> getTicketDetailsUiModelProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TicketDetailsViewModel_Factory(getTicketsProvider, getShareableTicketProvider, canOpenPkpassFilesProvider, subscribeToOrganizerBookmarksProvider, cancelFreeOrderProvider, getRefundRequestProvider, getShareableEventProvider, getTicketDetailsUiModelProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * Construction path that bypasses the providers: it takes all twelve constructor values by
   * position and returns a new TicketDetailsViewModel on each call.
   */
  public static TicketDetailsViewModel newInstance(GetTickets getTickets,
      GetShareableTicket getShareableTicket, CanOpenPkpassFiles canOpenPkpassFiles,
      SubscribeToOrganizerBookmarks subscribeToOrganizerBookmarks,
      CancelFreeOrder cancelFreeOrder, GetRefundRequest getRefundRequest,
      GetShareableEvent getShareableEvent, GetTicketDetailsUiModel getTicketDetailsUiModel,
      Analytics analytics, CoroutineDispatcher dispatcher, String notificationId,
      NotifyTicketsChange notifyTicketsChange) {
    // notificationId and notifyTicketsChange stay last here, in the same order that get and
    // TicketDetailsViewModel_Factory_Impl.create pass them.
    return new TicketDetailsViewModel(getTickets, getShareableTicket, canOpenPkpassFiles, subscribeToOrganizerBookmarks, cancelFreeOrder, getRefundRequest, getShareableEvent, getTicketDetailsUiModel, analytics, dispatcher, notificationId, notifyTicketsChange);
  }
}
