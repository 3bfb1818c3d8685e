/*
 * Supplies the event-details ExternalNavigation by asking an
 * EventDetailsExternalNavigationBindingModule to build one from an Android Context. An instance
 * holds the module and a Context provider, made with the constructor or create(), and get() pulls
 * a Context and hands both to the static provideEventDetailsNavigationBinding. That static method
 * can also be called directly when a Context is already at hand.
 */
package com.callevik.attendee.bindings.eventdetails;

import android.content.Context;

import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailsExternalNavigationBindingModule_ProvideEventDetailsNavigationBindingFactory implements Factory<ExternalNavigation> {
  private final EventDetailsExternalNavigationBindingModule module;

  private final Provider<Context> contextProvider;

  public EventDetailsExternalNavigationBindingModule_ProvideEventDetailsNavigationBindingFactory(
      EventDetailsExternalNavigationBindingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalNavigation get() {
    // Each call asks contextProvider for a Context anew and runs the module method again, so
    // nothing is kept between calls.
    return provideEventDetailsNavigationBinding(module, contextProvider.get());
  }

  public static EventDetailsExternalNavigationBindingModule_ProvideEventDetailsNavigationBindingFactory create(
      EventDetailsExternalNavigationBindingModule module, Provider<Context> contextProvider) {
    return new EventDetailsExternalNavigationBindingModule_ProvideEventDetailsNavigationBindingFactory(module, contextProvider);
  }

  public static ExternalNavigation provideEventDetailsNavigationBinding(
      EventDetailsExternalNavigationBindingModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // only ever receive a non-null ExternalNavigation.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailsNavigationBinding(context));
  }
}
