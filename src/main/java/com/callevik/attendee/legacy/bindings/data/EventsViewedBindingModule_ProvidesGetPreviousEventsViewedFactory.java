/*
 * Builds a GetPreviousEventsViewed use case for Dagger from an EventsViewedDao, using the given
 * EventsViewedBindingModule instance.
 */
package com.callevik.attendee.legacy.bindings.data;

import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed;
import com.callevik.attendee.legacy.database.EventsViewedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsViewedBindingModule_ProvidesGetPreviousEventsViewedFactory implements Factory<GetPreviousEventsViewed> {
  @Override
  public GetPreviousEventsViewed get() {
    // Always throws; only the static method, given the module and the DAO, yields the use case.
    throw new IllegalStateException("EventsViewedBindingModule.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static GetPreviousEventsViewed providesGetPreviousEventsViewed(
      EventsViewedBindingModule instance, EventsViewedDao eventsViewedDao) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetPreviousEventsViewed(eventsViewedDao));
  }
}
