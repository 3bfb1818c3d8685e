/*
 * Supplies SaveStateDao by giving AttendeeRoomModule's providesSaveStateDao the AttendeeRoom its
 * provider returns. get resolves the room and then calls the module each time, keeping nothing
 * between calls. checkNotNullFromProvides throws when the module returns null.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;
import com.callevik.attendee.legacy.database.SaveStateDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AttendeeRoomModule_ProvidesSaveStateDaoFactory implements Provider<SaveStateDao> {
  private final Provider<AttendeeRoom> attendeeRoomProvider;

  public AttendeeRoomModule_ProvidesSaveStateDaoFactory(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    this.attendeeRoomProvider = attendeeRoomProvider;
  }

  @Override
  public SaveStateDao get() {
    // The room provider is asked first, and its room goes straight into the module call.
    return providesSaveStateDao(NewInstanceHolder.NEW_INSTANCE, attendeeRoomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesSaveStateDaoFactory create(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    return new AttendeeRoomModule_ProvidesSaveStateDaoFactory(attendeeRoomProvider);
  }

  public static SaveStateDao providesSaveStateDao(AttendeeRoomModule instance,
      AttendeeRoom room) {
    return Preconditions.checkNotNullFromProvides(instance.providesSaveStateDao(room));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final AttendeeRoomModule NEW_INSTANCE = new AttendeeRoomModule();
  }
}
