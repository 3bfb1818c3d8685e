/*
 * Turns the event-details GetEventAbout use case into a GetEventAboutExternal through
 * EventDetailsBindings.provideGetEventAbout. get() pulls a GetEventAbout from its provider and
 * passes it, with the module, to the static method. That static method can also be called directly
 * and refuses a null result.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.android.features.eventdetails.di.GetEventAboutExternal;
import com.callevik.android.features.eventdetails.domain.usecase.GetEventAbout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsBindings_ProvideGetEventAboutFactory implements Factory<GetEventAboutExternal> {
  private final EventDetailsBindings module;

  private final Provider<GetEventAbout> getEventAboutProvider;

  public EventDetailsBindings_ProvideGetEventAboutFactory(EventDetailsBindings module,
      Provider<GetEventAbout> getEventAboutProvider) {
    this.module = module;
    this.getEventAboutProvider = getEventAboutProvider;
  }

  @Override
  public GetEventAboutExternal get() {
    // The use case is requested from its provider on every call, so the module receives whatever
    // instance that provider hands out at that moment.
    return provideGetEventAbout(module, getEventAboutProvider.get());
  }

  public static EventDetailsBindings_ProvideGetEventAboutFactory create(
      EventDetailsBindings module, Provider<GetEventAbout> getEventAboutProvider) {
    return new EventDetailsBindings_ProvideGetEventAboutFactory(module, getEventAboutProvider);
  }

  public static GetEventAboutExternal provideGetEventAbout(EventDetailsBindings instance,
      GetEventAbout getEventAbout) {
    // Throws NullPointerException when the module returns null; otherwise the result passes
    // through untouched.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventAbout(getEventAbout));
  }
}
