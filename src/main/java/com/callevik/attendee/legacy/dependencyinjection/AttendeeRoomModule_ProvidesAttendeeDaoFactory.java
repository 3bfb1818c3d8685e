/*
 * Supplies the AttendeeDao by asking an AttendeeRoomModule for it with an AttendeeRoom taken from
 * its provider; a null DAO fails Dagger's not-null check.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeDao;
import com.callevik.attendee.legacy.database.AttendeeRoom;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AttendeeRoomModule_ProvidesAttendeeDaoFactory implements Provider<AttendeeDao> {
  /**
   * The same module object given to the constructor is reused on every get(), so any state it
   * holds is shared across calls.
   */
  private final AttendeeRoomModule module;

  private final Provider<AttendeeRoom> roomProvider;

  public AttendeeRoomModule_ProvidesAttendeeDaoFactory(AttendeeRoomModule module,
      Provider<AttendeeRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public AttendeeDao get() {
    return providesAttendeeDao(module, roomProvider.get());
  }

  public static AttendeeDao providesAttendeeDao(AttendeeRoomModule instance,
      AttendeeRoom room) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttendeeDao(room));
  }
}
