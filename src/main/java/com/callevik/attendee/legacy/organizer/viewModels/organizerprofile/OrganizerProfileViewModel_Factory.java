/*
 * Builds OrganizerProfileViewModel objects for Dagger from four providers: a coroutine dispatcher
 * and three organizer use cases. The constructor only stores the providers and resolves nothing.
 * Each call to get asks every provider for a value, in the order dispatcher, profile, stats and
 * description visibility. It then passes them to newInstance, which calls the view model
 * constructor with the same order. create is a static way to build the factory, and newInstance
 * builds a view model from values the caller already has.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile;

import com.callevik.attendee.legacy.organizer.usecases.FollowDescriptionVisibility;
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerProfile;
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerStats;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OrganizerProfileViewModel_Factory implements Factory<OrganizerProfileViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GetOrganizerProfile> getOrganizerProfileProvider;

  private final Provider<GetOrganizerStats> getOrganizerStatsProvider;

  private final Provider<FollowDescriptionVisibility> followDescriptionVisibilityProvider;

  public OrganizerProfileViewModel_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetOrganizerProfile> getOrganizerProfileProvider,
      Provider<GetOrganizerStats> getOrganizerStatsProvider,
      Provider<FollowDescriptionVisibility> followDescriptionVisibilityProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getOrganizerProfileProvider = getOrganizerProfileProvider;
    this.getOrganizerStatsProvider = getOrganizerStatsProvider;
    this.followDescriptionVisibilityProvider = followDescriptionVisibilityProvider;
  }

  @Override
  public OrganizerProfileViewModel get() {
    // Each call returns a new view model. Whether the four dependencies are shared between calls
    // depends on how each Provider behaves, not on this factory.
    return newInstance(dispatcherProvider.get(), getOrganizerProfileProvider.get(), getOrganizerStatsProvider.get(), followDescriptionVisibilityProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static OrganizerProfileViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetOrganizerProfile> getOrganizerProfileProvider,
      Provider<GetOrganizerStats> getOrganizerStatsProvider,
      Provider<FollowDescriptionVisibility> followDescriptionVisibilityProvider) {
    return new OrganizerProfileViewModel_Factory(dispatcherProvider, getOrganizerProfileProvider, getOrganizerStatsProvider, followDescriptionVisibilityProvider);
  }

  /**
   * Performs no provider lookups. Arguments reach the view model constructor unchanged, including
   * any null.
   */
  public static OrganizerProfileViewModel newInstance(CoroutineDispatcher dispatcher,
      GetOrganizerProfile getOrganizerProfile, GetOrganizerStats getOrganizerStats,
      FollowDescriptionVisibility followDescriptionVisibility) {
    return new OrganizerProfileViewModel(dispatcher, getOrganizerProfile, getOrganizerStats, followDescriptionVisibility);
  }
}
