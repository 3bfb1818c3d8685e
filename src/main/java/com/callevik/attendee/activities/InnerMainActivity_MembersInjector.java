/*
 * Fills seven fields of an InnerMainActivity from seven Providers kept since construction. Unlike
 * an injector that hands over providers, injectMembers calls get() on every provider, so each
 * dependency is resolved at injection time and the activity holds plain instances. The attestation
 * error dialog factory is set through SimpleWrapperActivity_MembersInjector's static setter. The
 * other six fields go through static setters in this class that assign them directly.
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

public final class InnerMainActivity_MembersInjector implements MembersInjector<InnerMainActivity> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks every provider
   * again; whether that returns a fresh object depends on how the provider itself is scoped.
   */
  private final Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider;

  private final Provider<DeferredSaveUtils> deferredSaveUtilsProvider;

  private final Provider<DestinationEventRepository> destinationEventRepositoryProvider;

  private final Provider<LikeEvent> likeProvider;

  private final Provider<DislikeEvent> dislikeProvider;

  private final Provider<FollowOrganizer> followProvider;

  private final Provider<UnfollowOrganizer> unfollowProvider;

  /**
   * Each parameter is a Provider of a different element type, so passing two arguments in swapped
   * positions fails to compile instead of crossing the wiring.
   */
  public InnerMainActivity_MembersInjector(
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
   * Static equivalent of the constructor that adds no checks and no caching.
   */
  public static MembersInjector<InnerMainActivity> create(
      Provider<AttestationErrorDialogFactory> attestationErrorDialogFactoryProvider,
      Provider<DeferredSaveUtils> deferredSaveUtilsProvider,
      Provider<DestinationEventRepository> destinationEventRepositoryProvider,
      Provider<LikeEvent> likeProvider, Provider<DislikeEvent> dislikeProvider,
      Provider<FollowOrganizer> followProvider, Provider<UnfollowOrganizer> unfollowProvider) {
    return new InnerMainActivity_MembersInjector(attestationErrorDialogFactoryProvider, deferredSaveUtilsProvider, destinationEventRepositoryProvider, likeProvider, dislikeProvider, followProvider, unfollowProvider);
  }

  /**
   * Fields are set one at a time in this order. If any get() throws, the fields after it stay
   * unset while the ones before it keep their new values.
   */
  @Override
  public void injectMembers(InnerMainActivity instance) {
    // This field is assigned by SimpleWrapperActivity_MembersInjector's setter, not by a setter in
    // this class.
    SimpleWrapperActivity_MembersInjector.injectAttestationErrorDialogFactory(instance, attestationErrorDialogFactoryProvider.get());
    injectDeferredSaveUtils(instance, deferredSaveUtilsProvider.get());
    injectDestinationEventRepository(instance, destinationEventRepositoryProvider.get());
    injectLike(instance, likeProvider.get());
    injectDislike(instance, dislikeProvider.get());
    injectFollow(instance, followProvider.get());
    injectUnfollow(instance, unfollowProvider.get());
  }

  /**
   * Like the other setters below, this assigns unconditionally, including null if a caller passes
   * null, and can be used on its own without an injector.
   */
  public static void injectDeferredSaveUtils(InnerMainActivity instance,
      DeferredSaveUtils deferredSaveUtils) {
    instance.deferredSaveUtils = deferredSaveUtils;
  }

  public static void injectDestinationEventRepository(InnerMainActivity instance,
      DestinationEventRepository destinationEventRepository) {
    instance.destinationEventRepository = destinationEventRepository;
  }

  /**
   * The short field names like, dislike, follow and unfollow receive LikeEvent, DislikeEvent,
   * FollowOrganizer and UnfollowOrganizer respectively.
   */
  public static void injectLike(InnerMainActivity instance, LikeEvent like) {
    instance.like = like;
  }

  public static void injectDislike(InnerMainActivity instance, DislikeEvent dislike) {
    instance.dislike = dislike;
  }

  public static void injectFollow(InnerMainActivity instance, FollowOrganizer follow) {
    instance.follow = follow;
  }

  public static void injectUnfollow(InnerMainActivity instance, UnfollowOrganizer unfollow) {
    instance.unfollow = unfollow;
  }
}
