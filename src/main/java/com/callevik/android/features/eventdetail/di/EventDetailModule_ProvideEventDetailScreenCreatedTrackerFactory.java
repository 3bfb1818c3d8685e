/*
 * Supplies EventDetailScreenCreatedTracker from
 * EventDetailModule.provideEventDetailScreenCreatedTracker, which takes no arguments. The factory
 * holds only the module, and every get() asks the module again. Whether the tracker is shared
 * therefore depends on the module method or on a scope applied outside this class.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailModule_ProvideEventDetailScreenCreatedTrackerFactory implements Factory<EventDetailScreenCreatedTracker> {
  private final EventDetailModule module;

  public EventDetailModule_ProvideEventDetailScreenCreatedTrackerFactory(EventDetailModule module) {
    this.module = module;
  }

  @Override
  public EventDetailScreenCreatedTracker get() {
    return provideEventDetailScreenCreatedTracker(module);
  }

  public static EventDetailModule_ProvideEventDetailScreenCreatedTrackerFactory create(
      EventDetailModule module) {
    return new EventDetailModule_ProvideEventDetailScreenCreatedTrackerFactory(module);
  }

  public static EventDetailScreenCreatedTracker provideEventDetailScreenCreatedTracker(
      EventDetailModule instance) {
    // A null tracker from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailScreenCreatedTracker());
  }
}
