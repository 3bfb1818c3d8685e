/*
 * Supplies an EventDescriptionRepository by calling
 * EventDetailsModule.providesEventExternalLinksRepository with a StructuredContentDataSource and a
 * CoroutineDispatcher. Both of those come from providers that get() resolves in order. create only
 * stores the module and the providers. The static helper applies the same null check whether it is
 * called from get() or directly by a caller holding its own dependencies.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.data.datasource.datasources.StructuredContentDataSource;
import com.callevik.android.features.eventdetails.data.repository.EventDescriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailsModule_ProvidesEventExternalLinksRepositoryFactory implements Factory<EventDescriptionRepository> {
  /**
   * Held directly, so every repository this factory produces comes from the same module instance.
   */
  private final EventDetailsModule module;

  private final Provider<StructuredContentDataSource> datasourceProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public EventDetailsModule_ProvidesEventExternalLinksRepositoryFactory(
      EventDetailsModule module,
      Provider<StructuredContentDataSource> datasourceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public EventDescriptionRepository get() {
    return providesEventExternalLinksRepository(module, datasourceProvider.get(), coroutineDispatcherProvider.get());
  }

  public static EventDetailsModule_ProvidesEventExternalLinksRepositoryFactory create(
      EventDetailsModule module, Provider<StructuredContentDataSource> datasourceProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new EventDetailsModule_ProvidesEventExternalLinksRepositoryFactory(module, datasourceProvider, coroutineDispatcherProvider);
  }

  public static EventDescriptionRepository providesEventExternalLinksRepository(
      EventDetailsModule module, StructuredContentDataSource datasource,
      CoroutineDispatcher coroutineDispatcher) {
    // A null result from the module method causes a NullPointerException at this point rather than
    // reaching code that injects the repository.
    return Preconditions.checkNotNullFromProvides(module.providesEventExternalLinksRepository(datasource, coroutineDispatcher));
  }
}
