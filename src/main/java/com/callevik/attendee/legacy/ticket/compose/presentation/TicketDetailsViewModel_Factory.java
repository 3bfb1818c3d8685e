/*
 * Builds TicketDetailsViewModel objects from ten injected collaborators plus an event id and a
 * NotifyTicketsChange given at call time. The constructor only stores providers; get reads each
 * provider once, in field order, and passes the twelve values to newInstance, which calls the view
 * model constructor. Since get takes arguments, this class is not a Dagger Factory itself;
 * TicketDetailsViewModel_Factory_Impl exposes it through TicketDetailsViewModel.Factory.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation;

import com.callevik.android.analytics.Analytics;
import com.callevik.attendee.legacy.ticket.compose.domain.CanOpenPkpassFiles;
import com.callevik.attendee.legacy.ticket.compose.domain.CancelFreeOrder;
import com.callevik.attendee.legacy.ticket.compose.domain.GetShareableEvent;
import com.callevik.attendee.legacy.ticket.compose.domain.GetShareableTicket;
import com.callevik.attendee.legacy.ticket.compose.domain.GetTickets;
import com.callevik.attendee.legacy.ticket.compose.domain.NotifyTicketsChange;
import com.callevik.attendee.legacy.ticket.compose.domain.SubscribeToOrganizerBookmarks;
import com.callevik.attendee.legacy.ticket.compose.domain.usecase.GetRefundRequest;
import com.callevik.attendee.legacy.ticket.compose.presentation.reducer.GetTicketDetailsUiModel;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsViewModel_Factory {
  private final Provider<GetTickets> getTicketsProvider;

  // GetShareableTicket has no dependencies, so this provider can be the shared
  // GetShareableTicket_Factory instance, which still builds a new object per get.
  private final Provider<GetShareableTicket> getShareableTicketProvider;

  private final Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider;

  private final Provider<SubscribeToOrganizerBookmarks> subscribeToOrganizerBookmarksProvider;

  private final Provider<CancelFreeOrder> cancelFreeOrderProvider;

  private final Provider<GetRefundRequest> getRefundRequestProvider;

  private final Provider<GetShareableEvent> getShareableEventProvider;

  private final Provider<GetTicketDetailsUiModel> getTicketDetailsUiModelProvider;

  private final Provider<Analytics> analyticsProvider;

  // The dispatcher comes from injection rather than being fixed here, so whoever creates the
  // factory chooses it by the provider passed in.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Storing providers instead of values defers creating use cases such as GetTickets or
  // CancelFreeOrder until a view model is actually requested.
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

  // Traced: get("42", notify) calls the ten providers once each, from getTickets to dispatcher,
  // then constructs a view model with "42" and notify as its last two arguments. Each call gives a
  // new view model and repeats all ten provider reads, so use cases bound without a scope are also
  // created anew.
  public TicketDetailsViewModel get(String eventId, NotifyTicketsChange notifyTicketsChange) {
    return newInstance(getTicketsProvider.get(), getShareableTicketProvider.get(), canOpenPkpassFilesProvider.get(), subscribeToOrganizerBookmarksProvider.get(), cancelFreeOrderProvider.get(), getRefundRequestProvider.get(), getShareableEventProvider.get(), getTicketDetailsUiModelProvider.get(), analyticsProvider.get(), dispatcherProvider.get(), eventId, notifyTicketsChange);
  }

  // Static equivalent of the constructor; each of the ten providers has a distinct type, so
  // passing them in the wrong order fails to compile.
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

  // Parameter order follows the TicketDetailsViewModel constructor exactly, with the two call-time
  // values, eventId then notifyTicketsChange, at the end; no arguments are checked for null here.
  public static TicketDetailsViewModel newInstance(GetTickets getTickets,
      GetShareableTicket getShareableTicket, CanOpenPkpassFiles canOpenPkpassFiles,
      SubscribeToOrganizerBookmarks subscribeToOrganizerBookmarks,
      CancelFreeOrder cancelFreeOrder, GetRefundRequest getRefundRequest,
      GetShareableEvent getShareableEvent, GetTicketDetailsUiModel getTicketDetailsUiModel,
      Analytics analytics, CoroutineDispatcher dispatcher, String eventId,
      NotifyTicketsChange notifyTicketsChange) {
    return new TicketDetailsViewModel(getTickets, getShareableTicket, canOpenPkpassFiles, subscribeToOrganizerBookmarks, cancelFreeOrder, getRefundRequest, getShareableEvent, getTicketDetailsUiModel, analytics, dispatcher, eventId, notifyTicketsChange);
  }
}
