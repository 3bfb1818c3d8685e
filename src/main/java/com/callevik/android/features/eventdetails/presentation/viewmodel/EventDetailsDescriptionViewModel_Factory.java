/*
 * Supplies EventDetailsDescriptionViewModel instances through Dagger's no-argument Factory
 * interface, which fits because the view model needs only a GetEventAboutExternal use case and no
 * per-call values. get resolves that provider and passes the result to newInstance, so every get
 * builds a new view model.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import com.callevik.android.features.eventdetails.domain.usecase.GetEventAboutExternal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsDescriptionViewModel_Factory implements Factory<EventDetailsDescriptionViewModel> {
  private final Provider<GetEventAboutExternal> getEventAboutExternalProvider;

  public EventDetailsDescriptionViewModel_Factory(
      Provider<GetEventAboutExternal> getEventAboutExternalProvider) {
    this.getEventAboutExternalProvider = getEventAboutExternalProvider;
  }

  /**
   * Resolves the provider on each call; whether the use case object is shared between view models
   * depends on how it is bound.
   */
  @Override
  public EventDetailsDescriptionViewModel get() {
    return newInstance(getEventAboutExternalProvider.get());
  }

  public static EventDetailsDescriptionViewModel_Factory create(
      Provider<GetEventAboutExternal> getEventAboutExternalProvider) {
    return new EventDetailsDescriptionViewModel_Factory(getEventAboutExternalProvider);
  }

  public static EventDetailsDescriptionViewModel newInstance(
      GetEventAboutExternal getEventAboutExternal) {
    return new EventDetailsDescriptionViewModel(getEventAboutExternal);
  }
}
