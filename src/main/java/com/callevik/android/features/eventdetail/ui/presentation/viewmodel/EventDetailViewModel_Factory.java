/*
 * Builds EventDetailViewModel instances that need two values known only at call time, the
 * canonical event id and the starting view state, plus four injected dependencies. The class does
 * not implement Factory because its get takes those arguments. EventDetailViewModel_Factory_Impl
 * wraps it to expose the EventDetailViewModel.Factory interface. Each get reads all four providers
 * again and hands everything to newInstance.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent;
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState;
import com.callevik.auth.IsUserLogged;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailViewModel_Factory {
  private final Provider<IsUserLogged> isUserLoggedInProvider;

  private final Provider<GetShareableEvent> getShareableEventProvider;

  private final Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EventDetailViewModel_Factory(Provider<IsUserLogged> isUserLoggedInProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.getShareableEventProvider = getShareableEventProvider;
    this.eventDetailTrackingHandlerProvider = eventDetailTrackingHandlerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The two call-time arguments pass through unchanged. For example, get("abc", state) builds a
   * view model from the four current provider values plus "abc" and state.
   */
  public EventDetailViewModel get(String canonicalEventId, EventDetailViewState startingState) {
    return newInstance(isUserLoggedInProvider.get(), getShareableEventProvider.get(), eventDetailTrackingHandlerProvider.get(), dispatcherProvider.get(), canonicalEventId, startingState);
  }

  public static EventDetailViewModel_Factory create(
      Provider<IsUserLogged> isUserLoggedInProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EventDetailViewModel_Factory(isUserLoggedInProvider, getShareableEventProvider, eventDetailTrackingHandlerProvider, dispatcherProvider);
  }

  /**
   * The injected values come first and the two call-time arguments last, in the same order as the
   * view model's constructor.
   */
  public static EventDetailViewModel newInstance(IsUserLogged isUserLoggedIn,
      GetShareableEvent getShareableEvent, EventDetailTrackingHandler eventDetailTrackingHandler,
      CoroutineDispatcher dispatcher, String canonicalEventId,
      EventDetailViewState startingState) {
    return new EventDetailViewModel(isUserLoggedIn, getShareableEvent, eventDetailTrackingHandler, dispatcher, canonicalEventId, startingState);
  }
}
