/*
 * Supplies an AboutThisEventDataSource to Dagger by calling
 * AboutThisEventModule.provideAboutThisEventDataSource with an AboutThisEventApi. Each get() asks
 * the API provider for a value and passes it, with the module, to the static method. That method
 * throws through Preconditions.checkNotNullFromProvides if the module returns null. No result is
 * cached in this class, so every get() calls the module again.
 */
package com.callevik.android.features.aboutthisevent.core.di;

import com.callevik.android.features.aboutthisevent.core.data.datasource.api.AboutThisEventApi;
import com.callevik.android.features.aboutthisevent.core.data.datasource.datasources.AboutThisEventDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AboutThisEventModule_ProvideAboutThisEventDataSourceFactory implements Provider<AboutThisEventDataSource> {
  private final AboutThisEventModule module;

  private final Provider<AboutThisEventApi> aboutThisEventApiProvider;

  public AboutThisEventModule_ProvideAboutThisEventDataSourceFactory(AboutThisEventModule module,
      Provider<AboutThisEventApi> aboutThisEventApiProvider) {
    this.module = module;
    this.aboutThisEventApiProvider = aboutThisEventApiProvider;
  }

  @Override
  public AboutThisEventDataSource get() {
    return provideAboutThisEventDataSource(module, aboutThisEventApiProvider.get());
  }

  public static AboutThisEventDataSource provideAboutThisEventDataSource(
      AboutThisEventModule instance, AboutThisEventApi aboutThisEventApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutThisEventDataSource(aboutThisEventApi));
  }
}
