/*
 * Supplies StructuredContentRepository by giving a StructuredContentNetworkDataSource to
 * EventDetailModule.provideStructuredContentRepository. The data source is fetched from its
 * provider each time get() runs. The static helper then invokes the module and checks the result
 * for null before returning it. Nothing is stored besides the module and the provider, so every
 * get() repeats the whole chain.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.datasources.StructuredContentNetworkDataSource;
import com.callevik.android.features.eventdetail.data.repository.StructuredContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailModule_ProvideStructuredContentRepositoryFactory implements Factory<StructuredContentRepository> {
  private final EventDetailModule module;

  private final Provider<StructuredContentNetworkDataSource> dataSourceProvider;

  public EventDetailModule_ProvideStructuredContentRepositoryFactory(EventDetailModule module,
      Provider<StructuredContentNetworkDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StructuredContentRepository get() {
    return provideStructuredContentRepository(module, dataSourceProvider.get());
  }

  public static EventDetailModule_ProvideStructuredContentRepositoryFactory create(
      EventDetailModule module,
      Provider<StructuredContentNetworkDataSource> dataSourceProvider) {
    return new EventDetailModule_ProvideStructuredContentRepositoryFactory(module, dataSourceProvider);
  }

  // Callers that already hold a data source can use this directly. A null return from the module
  // throws NullPointerException instead of yielding a null repository.
  public static StructuredContentRepository provideStructuredContentRepository(
      EventDetailModule instance, StructuredContentNetworkDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideStructuredContentRepository(dataSource));
  }
}
