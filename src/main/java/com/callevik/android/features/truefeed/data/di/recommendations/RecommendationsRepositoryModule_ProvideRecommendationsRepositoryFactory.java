/*
 * Assembles the RecommendationsRepository from five provided dependencies: the network datasource,
 * a BookmarksRepository, the GetPreviousSearchKeywords use case, and the Analytics and Develytics
 * trackers. The constructor and create only store the providers. get() resolves all five in
 * declared order and hands them, with the module, to the static provideRecommendationsRepository.
 * That method calls the module and rejects a null result, and it can also be called directly with
 * ready instances.
 */
package com.callevik.android.features.truefeed.data.di.recommendations;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource;
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository;
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository;
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationsRepositoryModule_ProvideRecommendationsRepositoryFactory implements Factory<RecommendationsRepository> {
  private final RecommendationsRepositoryModule module;

  private final Provider<RecommendationsNetworkDatasource> recommendationsNetworkDatasourceProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  /**
   * The use case is handed straight to the module; this factory never invokes it.
   */
  private final Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  public RecommendationsRepositoryModule_ProvideRecommendationsRepositoryFactory(
      RecommendationsRepositoryModule module,
      Provider<RecommendationsNetworkDatasource> recommendationsNetworkDatasourceProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.recommendationsNetworkDatasourceProvider = recommendationsNetworkDatasourceProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.getPreviousSearchKeywordsProvider = getPreviousSearchKeywordsProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Each call resolves every provider again and asks the module for a new repository, in the
    // order datasource, bookmarks, keywords, analytics, develytics. Two calls mean two module
    // invocations unless the providers or an outer scope cache results.
    return provideRecommendationsRepository(module, recommendationsNetworkDatasourceProvider.get(), bookmarksRepositoryProvider.get(), getPreviousSearchKeywordsProvider.get(), analyticsProvider.get(), develyticsProvider.get());
  }

  public static RecommendationsRepositoryModule_ProvideRecommendationsRepositoryFactory create(
      RecommendationsRepositoryModule module,
      Provider<RecommendationsNetworkDatasource> recommendationsNetworkDatasourceProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    // Stores the providers without calling any of them, so creating the factory builds nothing in
    // the dependency graph.
    return new RecommendationsRepositoryModule_ProvideRecommendationsRepositoryFactory(module, recommendationsNetworkDatasourceProvider, bookmarksRepositoryProvider, getPreviousSearchKeywordsProvider, analyticsProvider, develyticsProvider);
  }

  public static RecommendationsRepository provideRecommendationsRepository(
      RecommendationsRepositoryModule instance,
      RecommendationsNetworkDatasource recommendationsNetworkDatasource,
      BookmarksRepository bookmarksRepository,
      GetPreviousSearchKeywords getPreviousSearchKeywords, Analytics analytics,
      Develytics develytics) {
    // A null returned by the module raises a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsRepository(recommendationsNetworkDatasource, bookmarksRepository, getPreviousSearchKeywords, analytics, develytics));
  }
}
