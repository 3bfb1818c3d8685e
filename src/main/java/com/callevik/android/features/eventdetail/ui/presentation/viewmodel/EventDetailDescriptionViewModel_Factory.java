package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.features.eventdetails.domain.usecase.GetEventAboutExternal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies EventDetailDescriptionViewModel built from a GetEventAboutExternal use case.
 */
public final class EventDetailDescriptionViewModel_Factory implements Factory<EventDetailDescriptionViewModel> {
  private final Provider<GetEventAboutExternal> getEventAboutExternalProvider;

  public EventDetailDescriptionViewModel_Factory(
      Provider<GetEventAboutExternal> getEventAboutExternalProvider) {
    this.getEventAboutExternalProvider = getEventAboutExternalProvider;
  }

  @Override
  public EventDetailDescriptionViewModel get() {
    // A new view model is built on each get(); the use case instance depends on the provider's
    // scoping.
    return newInstance(getEventAboutExternalProvider.get());
  }

  public static EventDetailDescriptionViewModel_Factory create(
      Provider<GetEventAboutExternal> getEventAboutExternalProvider) {
    return new EventDetailDescriptionViewModel_Factory(getEventAboutExternalProvider);
  }

  /**
   * Direct construction path taking an already-resolved use case.
   */
  public static EventDetailDescriptionViewModel newInstance(
      GetEventAboutExternal getEventAboutExternal) {
    return new EventDetailDescriptionViewModel(getEventAboutExternal);
  }
}
