/*
 * Supplies GetSeasonalBanner instances. On every get() call it pulls a SeasonalBannerRepository
 * from its provider and passes it to the constructor through newInstance.
 */
package com.callevik.android.features.seasonalbanner.domain.usecase;

import com.callevik.android.features.seasonalbanner.domain.repository.SeasonalBannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetSeasonalBanner_Factory implements Factory<GetSeasonalBanner> {
  private final Provider<SeasonalBannerRepository> seasonalBannerRepositoryProvider;

  public GetSeasonalBanner_Factory(
      Provider<SeasonalBannerRepository> seasonalBannerRepositoryProvider) {
    this.seasonalBannerRepositoryProvider = seasonalBannerRepositoryProvider;
  }

  // A new GetSeasonalBanner is created on each call. Whether the repository inside it is shared
  // depends on how its provider is scoped.
  @Override
  public GetSeasonalBanner get() {
    return newInstance(seasonalBannerRepositoryProvider.get());
  }

  // Only wraps the provider; nothing is resolved until get() runs.
  public static GetSeasonalBanner_Factory create(
      Provider<SeasonalBannerRepository> seasonalBannerRepositoryProvider) {
    return new GetSeasonalBanner_Factory(seasonalBannerRepositoryProvider);
  }

  public static GetSeasonalBanner newInstance(SeasonalBannerRepository seasonalBannerRepository) {
    return new GetSeasonalBanner(seasonalBannerRepository);
  }
}
