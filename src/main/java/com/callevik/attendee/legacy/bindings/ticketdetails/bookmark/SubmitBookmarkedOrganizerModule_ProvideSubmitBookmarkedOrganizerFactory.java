/*
 * Supplies a SubmitBookmarkedOrganizer use case by passing an OrganizerBookmarks instance, taken
 * from its provider, to the module's provideSubmitBookmarkedOrganizer method.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.bookmark;

import com.obvilio.tickets.detail.usecase.SubmitBookmarkedOrganizer;
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubmitBookmarkedOrganizerModule_ProvideSubmitBookmarkedOrganizerFactory implements Provider {
  private final SubmitBookmarkedOrganizerModule module;

  private final Provider<OrganizerBookmarks> organizerBookmarksProvider;

  public SubmitBookmarkedOrganizerModule_ProvideSubmitBookmarkedOrganizerFactory(SubmitBookmarkedOrganizerModule module,
      Provider<OrganizerBookmarks> organizerBookmarksProvider) {
    this.module = module;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
  }

  /**
   * The OrganizerBookmarks provider is asked again on each call and the module method reruns; no
   * instance is kept here.
   */
  @Override
  public SubmitBookmarkedOrganizer get() {
    return provideSubmitBookmarkedOrganizer(module, organizerBookmarksProvider.get());
  }

  public static SubmitBookmarkedOrganizer provideSubmitBookmarkedOrganizer(
      SubmitBookmarkedOrganizerModule instance, OrganizerBookmarks organizerBookmarks) {
    // Throws NullPointerException when the module returns null, so neither get() nor this helper
    // hands back a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitBookmarkedOrganizer(organizerBookmarks));
  }
}
