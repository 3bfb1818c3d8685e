/*
 * Supplies ListingsDestinationEventDao by handing an AttendeeRoom to AttendeeRoomModule's
 * providesEventDetailDestinationEventDao. get resolves the room provider on every call before
 * reaching the module, and this class caches neither the room nor the DAO. A null from the module
 * makes checkNotNullFromProvides throw instead of passing null to the caller.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao;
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
public final class AttendeeRoomModule_ProvidesEventDetailDestinationEventDaoFactory implements Provider<ListingsDestinationEventDao> {
  private final Provider<AttendeeRoom> attendeeRoomProvider;

  public AttendeeRoomModule_ProvidesEventDetailDestinationEventDaoFactory(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    this.attendeeRoomProvider = attendeeRoomProvider;
  }

  @Override
  public ListingsDestinationEventDao get() {
    // The room is taken from the provider at call time, not at construction, so building the
    // factory does not open anything.
    return providesEventDetailDestinationEventDao(NewInstanceHolder.NEW_INSTANCE, attendeeRoomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesEventDetailDestinationEventDaoFactory create(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    return new AttendeeRoomModule_ProvidesEventDetailDestinationEventDaoFactory(attendeeRoomProvider);
  }

  // The static form lets callers supply their own module and room without going through a
  // provider.
  public static ListingsDestinationEventDao providesEventDetailDestinationEventDao(
      AttendeeRoomModule instance, AttendeeRoom room) {
    return Preconditions.checkNotNullFromProvides(instance.providesEventDetailDestinationEventDao(room));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final AttendeeRoomModule NEW_INSTANCE = new AttendeeRoomModule();
  }
}
