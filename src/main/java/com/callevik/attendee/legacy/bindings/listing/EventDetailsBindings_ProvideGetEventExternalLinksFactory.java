/*
 * Supplies GetEventExternalLinks for injection from
 * EventDetailsBindings.provideGetEventExternalLinks, whose input is a GetEventDescription rather
 * than a links-specific use case. Each get() pulls the description use case from its provider and
 * hands it to the module through the static helper. The helper's null check makes a null module
 * result fail immediately instead of reaching the consumer.
 */
package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.android.features.eventdetails.di.GetEventExternalLinks;
import com.callevik.android.features.eventdetails.domain.usecase.GetEventDescription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventDetailsBindings_ProvideGetEventExternalLinksFactory implements Factory<GetEventExternalLinks> {
  private final EventDetailsBindings module;

  // Sole input to the module method; resolved on each get(), not at construction.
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

  // Stores the module and provider without resolving anything, so building the factory has no side
  // effects.
  public static EventDetailsBindings_ProvideGetEventExternalLinksFactory create(
      EventDetailsBindings module, Provider<GetEventDescription> getEventDescriptionProvider) {
    return new EventDetailsBindings_ProvideGetEventExternalLinksFactory(module, getEventDescriptionProvider);
  }

  public static GetEventExternalLinks provideGetEventExternalLinks(EventDetailsBindings instance,
      GetEventDescription getEventDescription) {
    // checkNotNullFromProvides throws on null, so a provides method that returns null fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventExternalLinks(getEventDescription));
  }
}
