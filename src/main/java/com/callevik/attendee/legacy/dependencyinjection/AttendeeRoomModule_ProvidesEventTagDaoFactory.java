/*
 * Supplies EventTagDao by passing an AttendeeRoom from its provider into AttendeeRoomModule's
 * providesEventTagDao. Every get resolves the room provider first and then calls the module,
 * storing no result. A null DAO from the module is turned into an exception by
 * checkNotNullFromProvides.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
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
public final class AttendeeRoomModule_ProvidesEventTagDaoFactory implements Provider<EventTagDao> {
  private final Provider<AttendeeRoom> attendeeRoomProvider;

  public AttendeeRoomModule_ProvidesEventTagDaoFactory(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    this.attendeeRoomProvider = attendeeRoomProvider;
  }

  @Override
  public EventTagDao get() {
    return providesEventTagDao(NewInstanceHolder.NEW_INSTANCE, attendeeRoomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesEventTagDaoFactory create(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    // Each call builds a new factory around the given room provider.
    return new AttendeeRoomModule_ProvidesEventTagDaoFactory(attendeeRoomProvider);
  }

  public static EventTagDao providesEventTagDao(AttendeeRoomModule instance,
      AttendeeRoom room) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventTagDao(room));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final AttendeeRoomModule NEW_INSTANCE = new AttendeeRoomModule();
  }
}
