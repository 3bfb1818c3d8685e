/*
 * Hands out the greenrobot EventBus returned by SharedApplicationModules.provideEventBus on each
 * get. It throws a NullPointerException if the module yields null.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.greenrobot.event.EventBus;

public final class SharedApplicationModules_ProvideEventBusFactory implements Provider {
  private final SharedApplicationModules module;

  public SharedApplicationModules_ProvideEventBusFactory(SharedApplicationModules module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // Whether every call returns the same bus depends entirely on the module method. This factory
    // keeps no instance of its own.
    return provideEventBus(module);
  }

  public static EventBus provideEventBus(SharedApplicationModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
  }
}
