/*
 * Supplies the event details ExternalNavigation to Dagger by handing a Context from the injected
 * provider to the module's provideEventDetailsNavigationBinding. create() builds the factory from
 * the module and provider, and get() is called each time a binding is needed; get() resolves the
 * Context and delegates to the static helper, which throws rather than return null.
 */
package com.callevik.attendee.legacy.bindings.eventdetails;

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
    // The Context is looked up on every get() call, and the module method runs again each time.
    return provideEventDetailsNavigationBinding(module, contextProvider.get());
  }

  public static EventDetailsExternalNavigationBindingModule_ProvideEventDetailsNavigationBindingFactory create(
      EventDetailsExternalNavigationBindingModule module, Provider<Context> contextProvider) {
    return new EventDetailsExternalNavigationBindingModule_ProvideEventDetailsNavigationBindingFactory(module, contextProvider);
  }

  public static ExternalNavigation provideEventDetailsNavigationBinding(
      EventDetailsExternalNavigationBindingModule instance, Context context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailsNavigationBinding(context));
  }
}
