/*
 * Builds DeferredSaveUtils objects for Dagger from six Providers, one per constructor dependency.
 * The Providers are stored once at construction, and each get call asks every one of them for a
 * value and passes the six values in a fixed order to newInstance. The static create method wraps
 * the constructor. newInstance lets callers build the object directly from values they already
 * hold.
 */
package com.callevik.attendee.common.utilities;

import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent;
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizer;
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerLocal;
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent;
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizer;
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerLocal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeferredSaveUtils_Factory implements Factory<DeferredSaveUtils> {
  /**
   * Providers are kept instead of the values themselves, so each get call obtains its dependencies
   * at that moment. Whether those values are new or shared depends on the Providers supplied.
   */
  private final Provider<FollowOrganizerLocal> followOrganizerLocalProvider;

  private final Provider<UnfollowOrganizerLocal> unfollowOrganizerLocalProvider;

  private final Provider<LikeEvent> likeEventProvider;

  private final Provider<DislikeEvent> dislikeEventProvider;

  private final Provider<FollowOrganizer> followOrganizerProvider;

  private final Provider<UnfollowOrganizer> unfollowOrganizerProvider;

  public DeferredSaveUtils_Factory(Provider<FollowOrganizerLocal> followOrganizerLocalProvider,
      Provider<UnfollowOrganizerLocal> unfollowOrganizerLocalProvider,
      Provider<LikeEvent> likeEventProvider, Provider<DislikeEvent> dislikeEventProvider,
      Provider<FollowOrganizer> followOrganizerProvider,
      Provider<UnfollowOrganizer> unfollowOrganizerProvider) {
    this.followOrganizerLocalProvider = followOrganizerLocalProvider;
    this.unfollowOrganizerLocalProvider = unfollowOrganizerLocalProvider;
    this.likeEventProvider = likeEventProvider;
    this.dislikeEventProvider = dislikeEventProvider;
    this.followOrganizerProvider = followOrganizerProvider;
    this.unfollowOrganizerProvider = unfollowOrganizerProvider;
  }

  @Override
  public DeferredSaveUtils get() {
    // The argument order must match the DeferredSaveUtils constructor: the two local use cases
    // first, then like and dislike, then follow and unfollow. Each of the six types is distinct,
    // so a mismatched order fails to compile rather than mixing up roles.
    return newInstance(followOrganizerLocalProvider.get(), unfollowOrganizerLocalProvider.get(), likeEventProvider.get(), dislikeEventProvider.get(), followOrganizerProvider.get(), unfollowOrganizerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, offered as a static entry point.
   */
  public static DeferredSaveUtils_Factory create(
      Provider<FollowOrganizerLocal> followOrganizerLocalProvider,
      Provider<UnfollowOrganizerLocal> unfollowOrganizerLocalProvider,
      Provider<LikeEvent> likeEventProvider, Provider<DislikeEvent> dislikeEventProvider,
      Provider<FollowOrganizer> followOrganizerProvider,
      Provider<UnfollowOrganizer> unfollowOrganizerProvider) {
    return new DeferredSaveUtils_Factory(followOrganizerLocalProvider, unfollowOrganizerLocalProvider, likeEventProvider, dislikeEventProvider, followOrganizerProvider, unfollowOrganizerProvider);
  }

  /**
   * Skips the Providers entirely, so a caller holding the six use cases can build the object
   * without Dagger.
   */
  public static DeferredSaveUtils newInstance(FollowOrganizerLocal followOrganizerLocal,
      UnfollowOrganizerLocal unfollowOrganizerLocal, LikeEvent likeEvent,
      DislikeEvent dislikeEvent, FollowOrganizer followOrganizer,
      UnfollowOrganizer unfollowOrganizer) {
    return new DeferredSaveUtils(followOrganizerLocal, unfollowOrganizerLocal, likeEvent, dislikeEvent, followOrganizer, unfollowOrganizer);
  }
}
