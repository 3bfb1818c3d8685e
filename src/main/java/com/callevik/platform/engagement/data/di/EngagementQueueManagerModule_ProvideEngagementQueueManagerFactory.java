/*
 * Provides the EngagementQueueManager, which the module builds from an EngagementNetworkDatasource
 * and a CoroutineDispatcher. get() draws both from their providers and hands them, with the
 * module, to the static method; the static form can also be called with values chosen by the
 * caller.
 */
package com.callevik.platform.engagement.data.di;

import com.callevik.platform.engagement.data.network.EngagementNetworkDatasource;
import com.callevik.platform.engagement.data.repository.EngagementQueueManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EngagementQueueManagerModule_ProvideEngagementQueueManagerFactory implements Provider {
  private final EngagementQueueManagerModule module;

  // Each get() asks this provider again, so every queue manager built here receives whatever
  // datasource instance the provider's scope gives.
  private final Provider<EngagementNetworkDatasource> engagementNetworkDatasourceProvider;

  // Dispatcher is passed straight through; this factory sets no threading itself.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EngagementQueueManagerModule_ProvideEngagementQueueManagerFactory(
      EngagementQueueManagerModule module,
      Provider<EngagementNetworkDatasource> engagementNetworkDatasourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.engagementNetworkDatasourceProvider = engagementNetworkDatasourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EngagementQueueManager get() {
    return provideEngagementQueueManager(module, engagementNetworkDatasourceProvider.get(), ioDispatcherProvider.get());
  }

  public static EngagementQueueManager provideEngagementQueueManager(
      EngagementQueueManagerModule instance,
      EngagementNetworkDatasource engagementNetworkDatasource, CoroutineDispatcher ioDispatcher) {
    // Null from provideEngagementQueueManager becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEngagementQueueManager(engagementNetworkDatasource, ioDispatcher));
  }
}
