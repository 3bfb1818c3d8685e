/*
 * Creates GetEventAboutExternal instances by calling its constructor with a GetEventAbout use case
 * and a CoroutineDispatcher. Unlike the module-backed factories in the di package, no module
 * method and no null check sit in between. newInstance is the one place the constructor is called.
 */
package com.callevik.android.features.eventdetails.domain.usecase;

import com.callevik.android.features.aboutthisevent.core.domain.usecase.GetEventAbout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetEventAboutExternal_Factory implements Factory<GetEventAboutExternal> {
  private final Provider<GetEventAbout> getEventAboutProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetEventAboutExternal_Factory(Provider<GetEventAbout> getEventAboutProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getEventAboutProvider = getEventAboutProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetEventAboutExternal get() {
    // Each get() constructs a new GetEventAboutExternal from freshly requested dependencies.
    return newInstance(getEventAboutProvider.get(), dispatcherProvider.get());
  }

  public static GetEventAboutExternal_Factory create(
      Provider<GetEventAbout> getEventAboutProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetEventAboutExternal_Factory(getEventAboutProvider, dispatcherProvider);
  }

  public static GetEventAboutExternal newInstance(GetEventAbout getEventAbout,
      CoroutineDispatcher dispatcher) {
    return new GetEventAboutExternal(getEventAbout, dispatcher);
  }
}
