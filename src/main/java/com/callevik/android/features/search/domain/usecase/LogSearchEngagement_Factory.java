/*
 * Supplies LogSearchEngagement objects to Dagger by combining LogEngagement from the engagement
 * platform package, SearchEngagementMapper from the search data mappers, and
 * SearchFilterRepository. The constructor and create only store the three providers. get()
 * resolves each one and hands all three to newInstance, which calls the LogSearchEngagement
 * constructor.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.data.mappers.SearchEngagementMapper;
import com.callevik.android.features.search.domain.repository.SearchFilterRepository;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogSearchEngagement_Factory implements Factory<LogSearchEngagement> {
  private final Provider<LogEngagement> logEngagementProvider;

  private final Provider<SearchEngagementMapper> searchEngagementMapperProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public LogSearchEngagement_Factory(Provider<LogEngagement> logEngagementProvider,
      Provider<SearchEngagementMapper> searchEngagementMapperProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.logEngagementProvider = logEngagementProvider;
    this.searchEngagementMapperProvider = searchEngagementMapperProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public LogSearchEngagement get() {
    // Each call resolves all three providers in turn, so any exception they throw reaches the
    // caller before LogSearchEngagement is constructed.
    return newInstance(logEngagementProvider.get(), searchEngagementMapperProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static LogSearchEngagement_Factory create(
      Provider<LogEngagement> logEngagementProvider,
      Provider<SearchEngagementMapper> searchEngagementMapperProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new LogSearchEngagement_Factory(logEngagementProvider, searchEngagementMapperProvider, searchFilterRepositoryProvider);
  }

  /**
   * The argument order mirrors the LogSearchEngagement constructor: logger, mapper, then filter
   * repository.
   */
  public static LogSearchEngagement newInstance(LogEngagement logEngagement,
      SearchEngagementMapper searchEngagementMapper,
      SearchFilterRepository searchFilterRepository) {
    return new LogSearchEngagement(logEngagement, searchEngagementMapper, searchFilterRepository);
  }
}
