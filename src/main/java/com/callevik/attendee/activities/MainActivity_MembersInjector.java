/*
 * Fills the injectable fields of a MainActivity: the attestation error dialog factory inherited
 * from SimpleWrapperActivity, a DeferredSaveUtils, a DestinationEventRepository, and the
 * LikeEvent, DislikeEvent, FollowOrganizer and UnfollowOrganizer use cases. injectMembers fetches
 * one value from each of seven providers and writes it through static setters. Those setters
 * assign the activity's fields directly, so the fields cannot be private. The setters are public
 * so other injectors can reuse them one at a time, as this class does with
 * SimpleWrapperActivity_MembersInjector.
 */
package com.callevik.attendee.activities;

import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent;
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizer;
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent;
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizer;
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository;
import com.callevik.android.integrity.ui.AttestationErrorDialogFactory;
import com.callevik.attendee.common.utilities.DeferredSaveUtils;
import com.callevik.shared.activities.SimpleWrapperActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider;

  private final Provider<DeferredSaveUtils> deferredSaveUtilsProvider;

  private final Provider<DestinationEventRepository> destinationEventRepositoryProvider;

  private final Provider<LikeEvent> likeProvider;

  private final Provider<DislikeEvent> dislikeProvider;

  private final Provider<FollowOrganizer> followProvider;

  private final Provider<UnfollowOrganizer> unfollowProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call resolves its dependencies at
   * the moment it runs.
   */
  public MainActivity_MembersInjector(
      Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider,
      Provider<DeferredSaveUtils> deferredSaveUtilsProvider,
      Provider<DestinationEventRepository> destinationEventRepositoryProvider,
      Provider<LikeEvent> likeProvider, Provider<DislikeEvent> dislikeProvider,
      Provider<FollowOrganizer> followProvider, Provider<UnfollowOrganizer> unfollowProvider) {
    this.attestationErrorDialogFactoryProvider = attestationErrorDialogFactoryProvider;
    this.deferredSaveUtilsProvider = deferredSaveUtilsProvider;
    this.destinationEventRepositoryProvider = destinationEventRepositoryProvider;
    this.likeProvider = likeProvider;
    this.dislikeProvider = dislikeProvider;
    this.followProvider = followProvider;
    this.unfollowProvider = unfollowProvider;
  }

  /**
   * Static entry point; returning the MembersInjector interface lets callers hold it without
   * depending on this class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider,
      Provider<DeferredSaveUtils> deferredSaveUtilsProvider,
      Provider<DestinationEventRepository> destinationEventRepositoryProvider,
      Provider<LikeEvent> likeProvider, Provider<DislikeEvent> dislikeProvider,
      Provider<FollowOrganizer> followProvider, Provider<UnfollowOrganizer> unfollowProvider) {
    return new MainActivity_MembersInjector(attestationErrorDialogFactoryProvider, deferredSaveUtilsProvider, destinationEventRepositoryProvider, likeProvider, dislikeProvider, followProvider, unfollowProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass field is set first, then the activity's own fields. Each provider is asked
    // again on every call, so injecting twice may hand out new objects, depending on their
    // bindings.
    SimpleWrapperActivity_MembersInjector.injectAttestationErrorDialogFactory(instance, attestationErrorDialogFactoryProvider.get());
    injectDeferredSaveUtils(instance, deferredSaveUtilsProvider.get());
    injectDestinationEventRepository(instance, destinationEventRepositoryProvider.get());
    injectLike(instance, likeProvider.get());
    injectDislike(instance, dislikeProvider.get());
    injectFollow(instance, followProvider.get());
    injectUnfollow(instance, unfollowProvider.get());
  }

  public static void injectDeferredSaveUtils(MainActivity instance,
      DeferredSaveUtils deferredSaveUtils) {
    // Plain field assignment with no null check, so a null from a provider is stored as null.
    instance.deferredSaveUtils = deferredSaveUtils;
  }

  public static void injectDestinationEventRepository(MainActivity instance,
      DestinationEventRepository destinationEventRepository) {
    instance.destinationEventRepository = destinationEventRepository;
  }

  /**
   * The like, dislike, follow and unfollow setters each write only their own field, so their order
   * within injectMembers has no effect on one another.
   */
  public static void injectLike(MainActivity instance, LikeEvent like) {
    instance.like = like;
  }

  public static void injectDislike(MainActivity instance, DislikeEvent dislike) {
    instance.dislike = dislike;
  }

  public static void injectFollow(MainActivity instance, FollowOrganizer follow) {
    instance.follow = follow;
  }

  public static void injectUnfollow(MainActivity instance, UnfollowOrganizer unfollow) {
    instance.unfollow = unfollow;
  }
}
