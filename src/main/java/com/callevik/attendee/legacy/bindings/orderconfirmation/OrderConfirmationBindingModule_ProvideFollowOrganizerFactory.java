/*
 * Builds a FollowOrganizer from an OrganizerBookmarks instance through
 * OrderConfirmationBindingModule.provideFollowOrganizer. get() resolves the bookmarks from their
 * provider, then the static method calls the module and rejects a null result with
 * NullPointerException.
 */
package com.callevik.attendee.legacy.bindings.orderconfirmation;

import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks;
import com.callevik.android.features.orderconfirmation.di.FollowOrganizer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderConfirmationBindingModule_ProvideFollowOrganizerFactory implements Provider<FollowOrganizer> {
  private final OrderConfirmationBindingModule module;

  /**
   * Resolved only when get() runs, not when this factory is built, so constructing the factory
   * touches no bookmarks.
   */
  private final Provider<OrganizerBookmarks> organizerBookmarksProvider;

  public OrderConfirmationBindingModule_ProvideFollowOrganizerFactory(
      OrderConfirmationBindingModule module,
      Provider<OrganizerBookmarks> organizerBookmarksProvider) {
    this.module = module;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
  }

  @Override
  public FollowOrganizer get() {
    return provideFollowOrganizer(module, organizerBookmarksProvider.get());
  }

  public static FollowOrganizer provideFollowOrganizer(OrderConfirmationBindingModule instance,
      OrganizerBookmarks organizerBookmarks) {
    return Preconditions.checkNotNullFromProvides(instance.provideFollowOrganizer(organizerBookmarks));
  }
}
