/*
 * Supplies EventService by passing a Context from its provider to EventModule's
 * providesEventService. Each get resolves the context and calls the module again, and this class
 * keeps no service instance. create returns a new factory around the given provider. A null
 * service from the module makes checkNotNullFromProvides throw.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import android.content.Context;

import com.callevik.attendee.legacy.network.EventService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventModule_ProvidesEventServiceFactory implements Provider<EventService> {
  private final Provider<Context> contextProvider;

  public EventModule_ProvidesEventServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventService get() {
    // The context is looked up when get is called, not when the factory is created.
    return providesEventService(NewInstanceHolder.NEW_INSTANCE, contextProvider.get());
  }

  public static EventModule_ProvidesEventServiceFactory create(Provider<Context> contextProvider) {
    return new EventModule_ProvidesEventServiceFactory(contextProvider);
  }

  public static EventService providesEventService(EventModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventService(context));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final EventModule NEW_INSTANCE = new EventModule();
  }
}
