/*
 * Gives Dagger a CollectionDao by taking an AttendeeRoom from its provider on each get and passing
 * it to AttendeeRoomModule.providesCollectionDao. The static providesCollectionDao applies the
 * same null check for callers that already hold a module and a room.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;
import com.callevik.attendee.legacy.database.CollectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeRoomModule_ProvidesCollectionDaoFactory implements Factory<CollectionDao> {
  private final AttendeeRoomModule module;

  private final Provider<AttendeeRoom> roomProvider;

  public AttendeeRoomModule_ProvidesCollectionDaoFactory(AttendeeRoomModule module,
      Provider<AttendeeRoom> roomProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
  }

  @Override
  public CollectionDao get() {
    // The room provider is asked again on every call, and this factory keeps no result of its own.
    return providesCollectionDao(module, roomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesCollectionDaoFactory create(AttendeeRoomModule module,
      Provider<AttendeeRoom> roomProvider) {
    return new AttendeeRoomModule_ProvidesCollectionDaoFactory(module, roomProvider);
  }

  public static CollectionDao providesCollectionDao(AttendeeRoomModule instance,
      AttendeeRoom room) {
    // checkNotNullFromProvides throws if the module method returns null, so a null DAO never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesCollectionDao(room));
  }
}
