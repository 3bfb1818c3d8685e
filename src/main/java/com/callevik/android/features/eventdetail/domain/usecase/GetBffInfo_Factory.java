package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.BffRepository;

import dagger.internal.Factory;

import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks;

import javax.inject.Provider;

/**
 * Creates GetBffInfo from a BffRepository fetched freshly from its provider on every get().
 */
public final class GetBffInfo_Factory implements Factory<GetBffInfo> {
  private final Provider<BffRepository> bffRepositoryProvider;

  private final Provider<GetEventBookmarks> bookmarksProvider;

  private final Provider<GetOrganizerBookmarks> organizerBookmarksProvider;

  public GetBffInfo_Factory(Provider<BffRepository> bffRepositoryProvider,
      Provider<GetEventBookmarks> bookmarksProvider,
      Provider<GetOrganizerBookmarks> organizerBookmarksProvider) {
    this.bffRepositoryProvider = bffRepositoryProvider;
    this.bookmarksProvider = bookmarksProvider;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
  }

  @Override
  public GetBffInfo get() {
    return newInstance(bffRepositoryProvider.get(), bookmarksProvider.get(), organizerBookmarksProvider.get());
  }

  /**
   * Each call allocates a new factory around the given provider.
   */
  public static GetBffInfo_Factory create(
      Provider<BffRepository> bffRepositoryProvider, Provider<GetEventBookmarks> bookmarksProvider,
      Provider<GetOrganizerBookmarks> organizerBookmarksProvider) {
    return new GetBffInfo_Factory(bffRepositoryProvider, bookmarksProvider, organizerBookmarksProvider);
  }

  public static GetBffInfo newInstance(BffRepository bffRepository,
      GetEventBookmarks bookmarks, GetOrganizerBookmarks organizerBookmarks) {
    return new GetBffInfo(bffRepository, bookmarks, organizerBookmarks);
  }
}
