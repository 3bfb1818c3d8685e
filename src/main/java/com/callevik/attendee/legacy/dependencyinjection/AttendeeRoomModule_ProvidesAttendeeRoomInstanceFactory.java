/*
 * Supplies the AttendeeRoom built by AttendeeRoomModule's providesAttendeeRoomInstance. The
 * factory has no dependencies, so create always returns the one instance in InstanceHolder. Each
 * get calls the module method again on the single module in NewInstanceHolder and keeps no result
 * itself. A null return makes checkNotNullFromProvides throw.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AttendeeRoomModule_ProvidesAttendeeRoomInstanceFactory implements Provider<AttendeeRoom> {
  @Override
  public AttendeeRoom get() {
    return providesAttendeeRoomInstance(NewInstanceHolder.NEW_INSTANCE);
  }

  public static AttendeeRoomModule_ProvidesAttendeeRoomInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttendeeRoom providesAttendeeRoomInstance(AttendeeRoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttendeeRoomInstance());
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class InstanceHolder {
    private static final AttendeeRoomModule_ProvidesAttendeeRoomInstanceFactory INSTANCE = new AttendeeRoomModule_ProvidesAttendeeRoomInstanceFactory();
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final AttendeeRoomModule NEW_INSTANCE = new AttendeeRoomModule();
  }
}
