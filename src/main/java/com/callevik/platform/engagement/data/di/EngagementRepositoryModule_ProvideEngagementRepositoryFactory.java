/*
 * Assembles the EngagementRepository from an EngagementQueueManager, an EngagementCacheDatasource
 * and an EngagementMapper by calling the module's provideEngagementRepository. get() resolves the
 * three providers left to right, in the order the module method takes them, and the static method
 * wraps the call in a null check. With the queue manager and network datasource factories above,
 * it forms a chain from network datasource to repository.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.platform.engagement.data.cache.EngagementCacheDatasource;
import com.callevik.platform.engagement.data.mappers.EngagementMapper;
import com.callevik.platform.engagement.data.repository.EngagementQueueManager;
import com.callevik.platform.engagement.ui.repository.EngagementRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementRepositoryModule_ProvideEngagementRepositoryFactory implements Provider {
  private final EngagementRepositoryModule module;

  private final Provider<EngagementQueueManager> engagementQueueManagerProvider;

  private final Provider<EngagementCacheDatasource> engagementCacheDatasourceProvider;

  private final Provider<EngagementMapper> engagementMapperProvider;

  public EngagementRepositoryModule_ProvideEngagementRepositoryFactory(
      EngagementRepositoryModule module,
      Provider<EngagementQueueManager> engagementQueueManagerProvider,
      Provider<EngagementCacheDatasource> engagementCacheDatasourceProvider,
      Provider<EngagementMapper> engagementMapperProvider) {
    this.module = module;
    this.engagementQueueManagerProvider = engagementQueueManagerProvider;
    this.engagementCacheDatasourceProvider = engagementCacheDatasourceProvider;
    this.engagementMapperProvider = engagementMapperProvider;
  }

  @Override
  public EngagementRepository get() {
    // Each get() builds through the module again; a provider that throws aborts before later
    // providers are queried.
    return provideEngagementRepository(module, engagementQueueManagerProvider.get(), engagementCacheDatasourceProvider.get(), engagementMapperProvider.get());
  }

  public static EngagementRepository provideEngagementRepository(
      EngagementRepositoryModule instance, EngagementQueueManager engagementQueueManager,
      EngagementCacheDatasource engagementCacheDatasource, EngagementMapper engagementMapper) {
    // A null repository is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEngagementRepository(engagementQueueManager, engagementCacheDatasource, engagementMapper));
  }
}
