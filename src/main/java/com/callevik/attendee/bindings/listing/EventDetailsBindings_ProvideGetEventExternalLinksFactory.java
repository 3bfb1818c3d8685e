/*
 * Turns a GetEventDescription use case into a GetEventExternalLinks through
 * EventDetailsBindings.provideGetEventExternalLinks. The input is the description use case, and
 * the module builds the links type from it. get() resolves the GetEventDescription through its
 * provider, while the static method takes one directly. A null result is rejected with
 * NullPointerException.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.android.features.eventdetails.di.GetEventExternalLinks;
import com.callevik.android.features.eventdetails.domain.usecase.GetEventDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsBindings_ProvideGetEventExternalLinksFactory implements Factory<GetEventExternalLinks> {
  private final EventDetailsBindings module;

  /**
   * This is the only dependency besides the module, and holding a provider rather than an instance
   * defers resolving it until get() runs.
   */
  private final Provider<GetEventDescription> getEventDescriptionProvider;

  public EventDetailsBindings_ProvideGetEventExternalLinksFactory(EventDetailsBindings module,
      Provider<GetEventDescription> getEventDescriptionProvider) {
    this.module = module;
    this.getEventDescriptionProvider = getEventDescriptionProvider;
  }

  @Override
  public GetEventExternalLinks get() {
    return provideGetEventExternalLinks(module, getEventDescriptionProvider.get());
  }

  public static EventDetailsBindings_ProvideGetEventExternalLinksFactory create(
      EventDetailsBindings module, Provider<GetEventDescription> getEventDescriptionProvider) {
    return new EventDetailsBindings_ProvideGetEventExternalLinksFactory(module, getEventDescriptionProvider);
  }

  public static GetEventExternalLinks provideGetEventExternalLinks(
      EventDetailsBindings instance, GetEventDescription getEventDescription) {
    // The non-null check guarantees callers never receive a null GetEventExternalLinks.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventExternalLinks(getEventDescription));
  }
}
