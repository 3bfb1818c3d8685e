/*
 * Hands out the EventDetailScreenCreatedTracker produced by EventDetailUiModule. get delegates to
 * the static method, which rejects a null tracker.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailUiModule_ProvideEventDetailScreenCreatedTrackerFactory implements Provider<EventDetailScreenCreatedTracker> {
  private final EventDetailUiModule module;

  public EventDetailUiModule_ProvideEventDetailScreenCreatedTrackerFactory(
      EventDetailUiModule module) {
    this.module = module;
  }

  @Override
  public EventDetailScreenCreatedTracker get() {
    return provideEventDetailScreenCreatedTracker(module);
  }
  public static EventDetailScreenCreatedTracker provideEventDetailScreenCreatedTracker(
      EventDetailUiModule instance) {
    // The module method takes no arguments, so this factory needs nothing beyond the module
    // itself.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailScreenCreatedTracker());
  }
}
