/*
 * Adapts the OrganizerBookmarks use case into an EventDetailOrganizerBookmarks by handing it to
 * EventDetailBookmarkBinding on each get() call. The OrganizerBookmarks dependency is resolved
 * through its own provider at call time, so the factory can be built before that use case exists;
 * a null result from the module stops with NullPointerException.
 */
package com.callevik.android.shared.bindings.eventdetail;

import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks;
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailBookmarkBinding_ProvideEventDetailOrganizerBookmarksFactory implements Provider<EventDetailOrganizerBookmarks> {
  private final EventDetailBookmarkBinding module;

  /**
   * Held as a Provider, not a value, so OrganizerBookmarks is obtained only when get() runs and
   * once per call.
   */
  private final Provider<OrganizerBookmarks> organizerBookmarksProvider;

  public EventDetailBookmarkBinding_ProvideEventDetailOrganizerBookmarksFactory(EventDetailBookmarkBinding module,
      Provider<OrganizerBookmarks> organizerBookmarksProvider) {
    this.module = module;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
  }

  @Override
  public EventDetailOrganizerBookmarks get() {
    return provideEventDetailOrganizerBookmarks(module, organizerBookmarksProvider.get());
  }

  public static EventDetailOrganizerBookmarks provideEventDetailOrganizerBookmarks(
      EventDetailBookmarkBinding instance, OrganizerBookmarks organizerBookmarks) {
    // Whatever the binding returns is passed through unchanged except for the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideEventDetailOrganizerBookmarks(organizerBookmarks));
  }
}
