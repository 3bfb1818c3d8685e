/*
 * Supplies a RecommendationsRepository from six inputs: the recommendations network datasource,
 * the bookmarks repository, the GetPreviousSearchKeywords and GetPreviousEventsViewed use cases,
 * and the Analytics and Develytics objects. Construction stores only the module and the six
 * providers. get() resolves them in declaration order and hands them to the static method, which
 * delegates to RecommendationsRepositoryModule and checks the result for null. The static method
 * can also be called directly, bypassing the providers, for example with hand-built fakes.
 */
package com.callevik.android.features.truefeed.data.di.feed.recommendations;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.truefeed.data.datasource.api.recommendations.RecommendationsNetworkDatasource;
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository;
import com.callevik.android.features.truefeed.domain.repository.RecommendationsRepository;
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed;
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendationsRepositoryModule_ProvideRecommendationsRepositoryFactory implements Factory<RecommendationsRepository> {
  @Override
  public RecommendationsRepository get() {
    // Every provider is resolved afresh per call. If two calls should share one repository, that
    // sharing must come from the provider or component scope, not from this factory.
    return provideRecommendationsRepository(instance, recommendationsDatasourceProvider.get(), bookmarksRepositoryProvider.get(), getPreviousSearchKeywordsProvider.get(), getPreviousEventsViewedProvider.get(), analyticsProvider.get(), develyticsProvider.get());
  }

  private final RecommendationsRepositoryModule instance;

  private final Provider<RecommendationsNetworkDatasource> recommendationsDatasourceProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  /**
   * The two use-case providers have distinct types, as do Analytics and Develytics, so swapping
   * their positions in get() or the constructor fails to compile rather than wiring the wrong
   * object.
   */
  private final Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider;

  private final Provider<GetPreviousEventsViewed> getPreviousEventsViewedProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  public RecommendationsRepositoryModule_ProvideRecommendationsRepositoryFactory(
      RecommendationsRepositoryModule instance,
      Provider<RecommendationsNetworkDatasource> recommendationsDatasourceProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<GetPreviousEventsViewed> getPreviousEventsViewedProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    this.instance = instance;
    this.recommendationsDatasourceProvider = recommendationsDatasourceProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.getPreviousSearchKeywordsProvider = getPreviousSearchKeywordsProvider;
    this.getPreviousEventsViewedProvider = getPreviousEventsViewedProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
  }

  public static RecommendationsRepository provideRecommendationsRepository(
      RecommendationsRepositoryModule instance,
      RecommendationsNetworkDatasource recommendationsDatasource,
      BookmarksRepository bookmarksRepository, GetPreviousSearchKeywords getPreviousSearchKeywords,
      GetPreviousEventsViewed getPreviousEventsViewed, Analytics analytics,
      Develytics develytics) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsRepository(recommendationsDatasource, bookmarksRepository, getPreviousSearchKeywords, getPreviousEventsViewed, analytics, develytics));
  }
}
