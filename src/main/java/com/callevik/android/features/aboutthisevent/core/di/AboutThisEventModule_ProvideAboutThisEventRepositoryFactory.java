/*
 * Supplies an AboutThisEventRepository by feeding the data source from its provider into
 * AboutThisEventModule.provideAboutThisEventRepository. It is the step after the data source
 * factory in the chain from API to data source to repository. Each get() resolves the data source
 * first and then invokes the module. A null from the module is rejected by
 * Preconditions.checkNotNullFromProvides, and nothing is cached here.
 */
package com.callevik.android.features.aboutthisevent.core.di;

import com.callevik.android.features.aboutthisevent.core.data.datasource.datasources.AboutThisEventDataSource;
import com.callevik.android.features.aboutthisevent.core.data.repository.AboutThisEventRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AboutThisEventModule_ProvideAboutThisEventRepositoryFactory implements Provider<AboutThisEventRepository> {
  private final AboutThisEventModule module;

  private final Provider<AboutThisEventDataSource> aboutThisEventDataSourceProvider;

  public AboutThisEventModule_ProvideAboutThisEventRepositoryFactory(AboutThisEventModule module,
      Provider<AboutThisEventDataSource> aboutThisEventDataSourceProvider) {
    this.module = module;
    this.aboutThisEventDataSourceProvider = aboutThisEventDataSourceProvider;
  }

  @Override
  public AboutThisEventRepository get() {
    return provideAboutThisEventRepository(module, aboutThisEventDataSourceProvider.get());
  }

  /**
   * The static form lets code that already holds a data source reach the same module call without
   * a factory instance.
   */
  public static AboutThisEventRepository provideAboutThisEventRepository(
      AboutThisEventModule instance, AboutThisEventDataSource aboutThisEventDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutThisEventRepository(aboutThisEventDataSource));
  }
}
