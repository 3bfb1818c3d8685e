/*
 * Supplies GetEventAboutExternal for injection by delegating to
 * EventDetailsBindings.provideGetEventAbout, which receives a GetEventAbout taken from its
 * provider. get() resolves that dependency on every call and passes it with the module to the
 * static helper. The helper rejects a null result through Preconditions, so a provides method
 * returning null fails at the point of provision.
 */
package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.android.features.eventdetails.di.GetEventAboutExternal;
import com.callevik.android.features.eventdetails.domain.usecase.GetEventAbout;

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
    // A fresh provider lookup on each call; whether the GetEventAbout is shared depends on the
    // provider's scope.
    return provideGetEventAbout(module, getEventAboutProvider.get());
  }

  public static EventDetailsBindings_ProvideGetEventAboutFactory create(EventDetailsBindings module,
      Provider<GetEventAbout> getEventAboutProvider) {
    return new EventDetailsBindings_ProvideGetEventAboutFactory(module, getEventAboutProvider);
  }

  // Static, so callers already holding the module and the dependency can bypass the factory
  // instance.
  public static GetEventAboutExternal provideGetEventAbout(EventDetailsBindings instance,
      GetEventAbout getEventAbout) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventAbout(getEventAbout));
  }
}
