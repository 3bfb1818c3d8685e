/*
 * Supplies DestinationEventDao by passing an AttendeeRoom from its provider to
 * AttendeeRoomModule's providesDestinationEventDao. Each get first asks the room provider for a
 * room and then calls the module. Whether the room or the DAO is reused depends on that provider
 * and the module, since this class stores neither. checkNotNullFromProvides rejects a null DAO by
 * throwing.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;
import com.callevik.attendee.legacy.database.DestinationEventDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AttendeeRoomModule_ProvidesDestinationEventDaoFactory implements Provider<DestinationEventDao> {
  private final Provider<AttendeeRoom> attendeeRoomProvider;

  public AttendeeRoomModule_ProvidesDestinationEventDaoFactory(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    this.attendeeRoomProvider = attendeeRoomProvider;
  }

  @Override
  public DestinationEventDao get() {
    return providesDestinationEventDao(NewInstanceHolder.NEW_INSTANCE, attendeeRoomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesDestinationEventDaoFactory create(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    // Returns a new factory on each call, wrapping the given provider.
    return new AttendeeRoomModule_ProvidesDestinationEventDaoFactory(attendeeRoomProvider);
  }

  public static DestinationEventDao providesDestinationEventDao(AttendeeRoomModule instance,
      AttendeeRoom room) {
    return Preconditions.checkNotNullFromProvides(instance.providesDestinationEventDao(room));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final AttendeeRoomModule NEW_INSTANCE = new AttendeeRoomModule();
  }
}
