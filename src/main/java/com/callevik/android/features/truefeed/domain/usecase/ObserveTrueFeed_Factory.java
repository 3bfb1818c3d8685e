/*
 * Assembles ObserveTrueFeed, a use case that takes thirteen collaborators, among them a
 * RecommendationsRepository, a CityBrowseRepository, a Logger and
 * AdsInBasedOnRecentSearchesExperiment. The constructor only stores the thirteen providers, and
 * nothing is resolved until get runs. get asks each provider in turn and hands the results to
 * newInstance, the one place where the ObserveTrueFeed constructor is called, so get and direct
 * callers build it identically. To add or remove a dependency, the field list, the constructor,
 * create, get and newInstance must all change together and keep the same order.
 */
package com.callevik.android.features.truefeed.domain.usecase;

import com.callevik.android.features.truefeed.domain.experiment.AdsInBasedOnRecentSearchesExperiment;
import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository;
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository;
import com.callevik.nightlifebanner.domain.featureflag.IsNightlifeBannerEnabled;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveTrueFeed_Factory implements Factory<ObserveTrueFeed> {
  /**
   * Each of the thirteen providers held here stays unresolved until get, and each one is read
   * exactly once per get call.
   */
  private final Provider<RecommendationsRepository> trueFeedRecommendationsRepositoryProvider;

  private final Provider<CityBrowseRepository> cityBrowseRepositoryProvider;

  /**
   * This type and the other undeclared ones here, such as GetSeasonalBanner and
   * GetPreviousSearchKeywords, have no import, so they resolve from this class's own package.
   */
  private final Provider<IsOrganizerBucketsEnabled> isOrganizerBucketsEnabledProvider;

  private final Provider<GetSeasonalBanner> getSeasonalBannerProvider;

  private final Provider<IsSeasonalBannerEnabled> isSeasonalBannerEnabledProvider;

  private final Provider<IsEditorialCollectionsEnabled> isEditorialCollectionsEnabledProvider;

  private final Provider<IsUserInterestsEnabled> isUserInterestsEnabledProvider;

  private final Provider<IsEventInterestControlEnabled> isEventInterestControlEnabledProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<GetNightlifeBanner> getNightlifeBannerProvider;

  private final Provider<IsNightlifeBannerEnabled> isNightlifeBannerEnabledProvider;

  private final Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider;

  private final Provider<AdsInBasedOnRecentSearchesExperiment> adsInBasedOnRecentSearchesExperimentProvider;

  /**
   * Provider is invariant in its type argument, and all thirteen type arguments here differ, so
   * passing providers in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public ObserveTrueFeed_Factory(
      Provider<RecommendationsRepository> trueFeedRecommendationsRepositoryProvider,
      Provider<CityBrowseRepository> cityBrowseRepositoryProvider,
      Provider<IsOrganizerBucketsEnabled> isOrganizerBucketsEnabledProvider,
      Provider<GetSeasonalBanner> getSeasonalBannerProvider,
      Provider<IsSeasonalBannerEnabled> isSeasonalBannerEnabledProvider,
      Provider<IsEditorialCollectionsEnabled> isEditorialCollectionsEnabledProvider,
      Provider<IsUserInterestsEnabled> isUserInterestsEnabledProvider,
      Provider<IsEventInterestControlEnabled> isEventInterestControlEnabledProvider,
      Provider<Logger> loggerProvider, Provider<GetNightlifeBanner> getNightlifeBannerProvider,
      Provider<IsNightlifeBannerEnabled> isNightlifeBannerEnabledProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<AdsInBasedOnRecentSearchesExperiment> adsInBasedOnRecentSearchesExperimentProvider) {
    this.trueFeedRecommendationsRepositoryProvider = trueFeedRecommendationsRepositoryProvider;
    this.cityBrowseRepositoryProvider = cityBrowseRepositoryProvider;
    this.isOrganizerBucketsEnabledProvider = isOrganizerBucketsEnabledProvider;
    this.getSeasonalBannerProvider = getSeasonalBannerProvider;
    this.isSeasonalBannerEnabledProvider = isSeasonalBannerEnabledProvider;
    this.isEditorialCollectionsEnabledProvider = isEditorialCollectionsEnabledProvider;
    this.isUserInterestsEnabledProvider = isUserInterestsEnabledProvider;
    this.isEventInterestControlEnabledProvider = isEventInterestControlEnabledProvider;
    this.loggerProvider = loggerProvider;
    this.getNightlifeBannerProvider = getNightlifeBannerProvider;
    this.isNightlifeBannerEnabledProvider = isNightlifeBannerEnabledProvider;
    this.getPreviousSearchKeywordsProvider = getPreviousSearchKeywordsProvider;
    this.adsInBasedOnRecentSearchesExperimentProvider = adsInBasedOnRecentSearchesExperimentProvider;
  }

  @Override
  public ObserveTrueFeed get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the recommendations repository through to the ads experiment. If any provider throws,
    // the later ones are not called and no ObserveTrueFeed is constructed.
    return newInstance(trueFeedRecommendationsRepositoryProvider.get(), cityBrowseRepositoryProvider.get(), isOrganizerBucketsEnabledProvider.get(), getSeasonalBannerProvider.get(), isSeasonalBannerEnabledProvider.get(), isEditorialCollectionsEnabledProvider.get(), isUserInterestsEnabledProvider.get(), isEventInterestControlEnabledProvider.get(), loggerProvider.get(), getNightlifeBannerProvider.get(), isNightlifeBannerEnabledProvider.get(), getPreviousSearchKeywordsProvider.get(), adsInBasedOnRecentSearchesExperimentProvider.get());
  }

  /**
   * Static shorthand for the public constructor, taking the same thirteen providers in the same
   * order.
   */
  public static ObserveTrueFeed_Factory create(
      Provider<RecommendationsRepository> trueFeedRecommendationsRepositoryProvider,
      Provider<CityBrowseRepository> cityBrowseRepositoryProvider,
      Provider<IsOrganizerBucketsEnabled> isOrganizerBucketsEnabledProvider,
      Provider<GetSeasonalBanner> getSeasonalBannerProvider,
      Provider<IsSeasonalBannerEnabled> isSeasonalBannerEnabledProvider,
      Provider<IsEditorialCollectionsEnabled> isEditorialCollectionsEnabledProvider,
      Provider<IsUserInterestsEnabled> isUserInterestsEnabledProvider,
      Provider<IsEventInterestControlEnabled> isEventInterestControlEnabledProvider,
      Provider<Logger> loggerProvider, Provider<GetNightlifeBanner> getNightlifeBannerProvider,
      Provider<IsNightlifeBannerEnabled> isNightlifeBannerEnabledProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<AdsInBasedOnRecentSearchesExperiment> adsInBasedOnRecentSearchesExperimentProvider) {
    return new ObserveTrueFeed_Factory(trueFeedRecommendationsRepositoryProvider, cityBrowseRepositoryProvider, isOrganizerBucketsEnabledProvider, getSeasonalBannerProvider, isSeasonalBannerEnabledProvider, isEditorialCollectionsEnabledProvider, isUserInterestsEnabledProvider, isEventInterestControlEnabledProvider, loggerProvider, getNightlifeBannerProvider, isNightlifeBannerEnabledProvider, getPreviousSearchKeywordsProvider, adsInBasedOnRecentSearchesExperimentProvider);
  }

  /**
   * Takes objects that are already resolved rather than providers, so it never triggers lookups.
   * The argument order mirrors the ObserveTrueFeed constructor, starting with the recommendations
   * repository and ending with the ads experiment.
   */
  public static ObserveTrueFeed newInstance(
      RecommendationsRepository trueFeedRecommendationsRepository,
      CityBrowseRepository cityBrowseRepository,
      IsOrganizerBucketsEnabled isOrganizerBucketsEnabled,
      GetSeasonalBanner getSeasonalBanner, IsSeasonalBannerEnabled isSeasonalBannerEnabled,
      IsEditorialCollectionsEnabled isEditorialCollectionsEnabled,
      IsUserInterestsEnabled isUserInterestsEnabled,
      IsEventInterestControlEnabled isEventInterestControlEnabled, Logger logger,
      GetNightlifeBanner getNightlifeBanner, IsNightlifeBannerEnabled isNightlifeBannerEnabled,
      GetPreviousSearchKeywords getPreviousSearchKeywords,
      AdsInBasedOnRecentSearchesExperiment adsInBasedOnRecentSearchesExperiment) {
    return new ObserveTrueFeed(trueFeedRecommendationsRepository, cityBrowseRepository, isOrganizerBucketsEnabled, getSeasonalBanner, isSeasonalBannerEnabled, isEditorialCollectionsEnabled, isUserInterestsEnabled, isEventInterestControlEnabled, logger, getNightlifeBanner, isNightlifeBannerEnabled, getPreviousSearchKeywords, adsInBasedOnRecentSearchesExperiment);
  }
}
