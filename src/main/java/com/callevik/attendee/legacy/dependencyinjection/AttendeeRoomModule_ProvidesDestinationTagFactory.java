/*
 * Gives Dagger a DestinationTagDao by taking an AttendeeRoom from its provider on each get and
 * passing it to AttendeeRoomModule.providesDestinationTag. The static providesDestinationTag
 * applies the same null check for callers that already hold a module and a room.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;
import com.callevik.attendee.legacy.database.DestinationTagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeRoomModule_ProvidesDestinationTagFactory implements Factory<DestinationTagDao> {
  private final AttendeeRoomModule module;

  private final Provider<AttendeeRoom> roomProvider;

  public AttendeeRoomModule_ProvidesDestinationTagFactory(AttendeeRoomModule module,
      Provider<AttendeeRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public DestinationTagDao get() {
    // The room provider is asked again on every call, and this factory keeps no result of its own.
    return providesDestinationTag(module, roomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesDestinationTagFactory create(AttendeeRoomModule module,
      Provider<AttendeeRoom> roomProvider) {
    return new AttendeeRoomModule_ProvidesDestinationTagFactory(module, roomProvider);
  }

  public static DestinationTagDao providesDestinationTag(AttendeeRoomModule instance,
      AttendeeRoom room) {
    // checkNotNullFromProvides throws if the module method returns null, so a null DAO is rejected
    // here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.providesDestinationTag(room));
  }
}
