/*
 * Obtains an EventsViewedDao for Dagger from an AttendeeRoom through the given AttendeeRoomModule
 * instance.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;
import com.callevik.attendee.legacy.database.EventsViewedDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendeeRoomModule_ProvidesEventsViewedDaoFactory implements Factory<EventsViewedDao> {
  @Override
  public EventsViewedDao get() {
    // Always throws; the DAO comes only from the static method.
    throw new IllegalStateException("AttendeeRoomModule.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static EventsViewedDao providesEventsViewedDao(AttendeeRoomModule instance,
      AttendeeRoom attendeeRoom) {
    // A null DAO from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEventsViewedDao(attendeeRoom));
  }
}
