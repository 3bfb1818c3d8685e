/*
 * Builds RebrandingDetailViewModel instances from six injected dependencies plus two call-time
 * values, a RebrandingDetailComponent and a canonical event id. The constructor stores the
 * providers, get resolves all six on each call and calls newInstance, and
 * RebrandingDetailViewModel_Factory_Impl exposes the class as RebrandingDetailViewModel.Factory.
 * Besides the dependencies it shares with EventDetailViewModel_Factory, it also supplies
 * ListingsShowPartialEventEnabled and IsShowingRepeatingEventsEnabled values.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.features.eventdetail.domain.di.IsShowingRepeatingEventsEnabled;
import com.callevik.android.features.eventdetail.domain.di.ListingsShowPartialEventEnabled;
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent;
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent;
import com.callevik.auth.IsUserLogged;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RebrandingDetailViewModel_Factory {
  private final Provider<IsUserLogged> isUserLoggedInProvider;

  private final Provider<GetShareableEvent> getShareableEventProvider;

  private final Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider;

  /**
   * This provider and the next one are the only dependencies this factory has beyond those of
   * EventDetailViewModel_Factory.
   */
  private final Provider<ListingsShowPartialEventEnabled> showPartialEventEnabledProvider;

  private final Provider<IsShowingRepeatingEventsEnabled> isShowingRepeatingEventsEnabledProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * No provider is called during construction. Values are taken from them only in get.
   */
  public RebrandingDetailViewModel_Factory(Provider<IsUserLogged> isUserLoggedInProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider,
      Provider<ListingsShowPartialEventEnabled> showPartialEventEnabledProvider,
      Provider<IsShowingRepeatingEventsEnabled> isShowingRepeatingEventsEnabledProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.getShareableEventProvider = getShareableEventProvider;
    this.eventDetailTrackingHandlerProvider = eventDetailTrackingHandlerProvider;
    this.showPartialEventEnabledProvider = showPartialEventEnabledProvider;
    this.isShowingRepeatingEventsEnabledProvider = isShowingRepeatingEventsEnabledProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Takes component before canonicalEventId, the reverse of EventDetailViewModel_Factory, which
   * takes the id first. In the built view model, both call-time values follow the six provider
   * values.
   */
  public RebrandingDetailViewModel get(RebrandingDetailComponent component, String canonicalEventId) {
    return newInstance(isUserLoggedInProvider.get(), getShareableEventProvider.get(), eventDetailTrackingHandlerProvider.get(), showPartialEventEnabledProvider.get(), isShowingRepeatingEventsEnabledProvider.get(), dispatcherProvider.get(), component, canonicalEventId);
  }

  /**
   * Works the same as the constructor, giving callers a static way to build the factory from its
   * providers.
   */
  public static RebrandingDetailViewModel_Factory create(
      Provider<IsUserLogged> isUserLoggedInProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<EventDetailTrackingHandler> eventDetailTrackingHandlerProvider,
      Provider<ListingsShowPartialEventEnabled> showPartialEventEnabledProvider,
      Provider<IsShowingRepeatingEventsEnabled> isShowingRepeatingEventsEnabledProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RebrandingDetailViewModel_Factory(isUserLoggedInProvider, getShareableEventProvider, eventDetailTrackingHandlerProvider, showPartialEventEnabledProvider, isShowingRepeatingEventsEnabledProvider, dispatcherProvider);
  }

  /**
   * The parameter order must match the RebrandingDetailViewModel constructor. Here the parameter
   * is named trackingHandler, but when called from get it receives the value from
   * eventDetailTrackingHandlerProvider.
   */
  public static RebrandingDetailViewModel newInstance(IsUserLogged isUserLoggedIn,
      GetShareableEvent getShareableEvent, EventDetailTrackingHandler trackingHandler,
      ListingsShowPartialEventEnabled showPartialEventEnabled,
      IsShowingRepeatingEventsEnabled isShowingRepeatingEventsEnabled,
      CoroutineDispatcher dispatcher, RebrandingDetailComponent component,
      String canonicalEventId) {
    return new RebrandingDetailViewModel(isUserLoggedIn, getShareableEvent, trackingHandler, showPartialEventEnabled, isShowingRepeatingEventsEnabled, dispatcher, component, canonicalEventId);
  }
}
