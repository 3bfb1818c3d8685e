/*
 * Builds EventDetailDescriptionViewModel objects for Dagger from a single GetEventAboutExternal
 * dependency. get() resolves the use case from its provider and passes it to newInstance, which
 * calls the view model constructor. create wraps a provider in this factory.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.android.features.eventdetail.domain.usecase.GetEventAboutExternal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailDescriptionViewModel_Factory implements Factory<EventDetailDescriptionViewModel> {
  private final Provider<GetEventAboutExternal> getEventAboutExternalProvider;

  public EventDetailDescriptionViewModel_Factory(
      Provider<GetEventAboutExternal> getEventAboutExternalProvider) {
    this.getEventAboutExternalProvider = getEventAboutExternalProvider;
  }

  @Override
  public EventDetailDescriptionViewModel get() {
    // Makes a new view model on each call. Keeping one view model per screen is therefore up to
    // whoever calls get, not this factory.
    return newInstance(getEventAboutExternalProvider.get());
  }

  public static EventDetailDescriptionViewModel_Factory create(
      Provider<GetEventAboutExternal> getEventAboutExternalProvider) {
    return new EventDetailDescriptionViewModel_Factory(getEventAboutExternalProvider);
  }

  public static EventDetailDescriptionViewModel newInstance(
      GetEventAboutExternal getEventAboutExternal) {
    return new EventDetailDescriptionViewModel(getEventAboutExternal);
  }
}
