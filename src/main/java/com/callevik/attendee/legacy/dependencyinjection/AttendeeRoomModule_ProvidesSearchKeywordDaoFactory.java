/*
 * Supplies SearchKeywordDao by passing the AttendeeRoom from its provider to AttendeeRoomModule's
 * providesSearchKeywordDao. Each get asks the room provider again before calling the module, and
 * the factory stores no DAO. Any reuse therefore comes from the provider or the module. A null
 * return fails in checkNotNullFromProvides.
 */
package com.callevik.attendee.legacy.dependencyinjection;

import com.callevik.attendee.legacy.database.AttendeeRoom;
import com.callevik.attendee.legacy.database.SearchKeywordDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AttendeeRoomModule_ProvidesSearchKeywordDaoFactory implements Provider<SearchKeywordDao> {
  private final Provider<AttendeeRoom> attendeeRoomProvider;

  public AttendeeRoomModule_ProvidesSearchKeywordDaoFactory(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    this.attendeeRoomProvider = attendeeRoomProvider;
  }

  @Override
  public SearchKeywordDao get() {
    return providesSearchKeywordDao(NewInstanceHolder.NEW_INSTANCE, attendeeRoomProvider.get());
  }

  public static AttendeeRoomModule_ProvidesSearchKeywordDaoFactory create(
      Provider<AttendeeRoom> attendeeRoomProvider) {
    // Returns a new factory on each call, holding the given room provider.
    return new AttendeeRoomModule_ProvidesSearchKeywordDaoFactory(attendeeRoomProvider);
  }

  public static SearchKeywordDao providesSearchKeywordDao(AttendeeRoomModule instance,
      AttendeeRoom room) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchKeywordDao(room));
  }

  @SuppressWarnings("ProvidesMethodOutsideOfModule")
  private static final class NewInstanceHolder {
    private static final AttendeeRoomModule NEW_INSTANCE = new AttendeeRoomModule();
  }
}
