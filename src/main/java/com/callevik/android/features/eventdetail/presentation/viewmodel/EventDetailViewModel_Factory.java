/*
 * Builds EventDetailViewModel instances from two sources: four providers fixed at construction
 * supply the injected dependencies, and eventId and savedState arrive with each call to get. get
 * resolves every provider and hands the results, followed by the two runtime values, to
 * newInstance, which calls the view model constructor in a fixed argument order.
 * EventDetailViewModel_Factory_Impl wraps this class to expose it through
 * EventDetailViewModel.Factory.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.android.features.eventdetail.di.IsUserLoggedIn;
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent;
import com.callevik.android.features.eventdetail.presentation.EventDetailViewState;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailViewModel_Factory {
  private final Provider<IsUserLoggedIn> isUserLoggedInProvider;

  private final Provider<GetShareableEvent> getShareableEventProvider;

  private final Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EventDetailViewModel_Factory(Provider<IsUserLoggedIn> isUserLoggedInProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.getShareableEventProvider = getShareableEventProvider;
    this.eventDetailTrackingHandlerProvider = eventDetailTrackingHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call invokes each provider's get again, so whether two view models share an
   * IsUserLoggedIn or dispatcher instance depends on how those providers are bound, not on this
   * method.
   */
  public EventDetailViewModel get(String eventId, EventDetailViewState savedState) {
    return newInstance(isUserLoggedInProvider.get(), getShareableEventProvider.get(), eventDetailTrackingHandlerProvider.get(), dispatcherProvider.get(), eventId, savedState);
  }

  /**
   * Equivalent to calling the constructor; it exists so wiring code can build the factory through
   * a static method.
   */
  public static EventDetailViewModel_Factory create(
      Provider<IsUserLoggedIn> isUserLoggedInProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EventDetailViewModel_Factory(isUserLoggedInProvider, getShareableEventProvider, eventDetailTrackingHandlerProvider, dispatcherProvider);
  }

  /**
   * Arguments go to the constructor in exactly this order, and nothing here checks for null, so a
   * null eventId or savedState reaches the view model unchanged.
   */
  public static EventDetailViewModel newInstance(IsUserLoggedIn isUserLoggedIn,
      GetShareableEvent getShareableEvent, EventDetailTrackingHandler eventDetailTrackingHandler,
      CoroutineDispatcher dispatcher, String eventId, EventDetailViewState savedState) {
    return new EventDetailViewModel(isUserLoggedIn, getShareableEvent, eventDetailTrackingHandler, dispatcher, eventId, savedState);
  }
}
