/*
 * Supplies the IntegrityRepository by combining a PlayIntegrityWrapper, an
 * IntegrityNetworkDataSource and a Logger through the module. Building it can therefore trigger
 * construction of both the Play integrity chain and the network chain: IntegrityManager and
 * NonceEncoder on one side, IntegrityApi and Retrofit on the other. Each get() repeats every
 * lookup and the module call, and this class caches nothing.
 */
package com.callevik.android.integrity.di;

import com.callevik.android.integrity.data.datasource.IntegrityNetworkDataSource;
import com.callevik.android.integrity.data.play.PlayIntegrityWrapper;
import com.callevik.android.integrity.domain.repository.IntegrityRepository;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IntegrityDataModule_ProvidesIntegrityRepositoryImplFactory implements Provider {
  private final IntegrityDataModule module;

  /**
   * Provider for the wrapper, which in this package can come from the PlayIntegrityWrapperModule
   * factory.
   */
  private final Provider<PlayIntegrityWrapper> playIntegrityWrapperProvider;

  private final Provider<IntegrityNetworkDataSource> integrityNetworkDataSourceProvider;

  private final Provider<Logger> loggerProvider;

  public IntegrityDataModule_ProvidesIntegrityRepositoryImplFactory(IntegrityDataModule module,
      Provider<PlayIntegrityWrapper> playIntegrityWrapperProvider,
      Provider<IntegrityNetworkDataSource> integrityNetworkDataSourceProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.playIntegrityWrapperProvider = playIntegrityWrapperProvider;
    this.integrityNetworkDataSourceProvider = integrityNetworkDataSourceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public IntegrityRepository get() {
    // The wrapper is resolved first, so a failure in the Play integrity chain stops the call
    // before the network data source is built.
    return providesIntegrityRepositoryImpl(module, playIntegrityWrapperProvider.get(), integrityNetworkDataSourceProvider.get(), loggerProvider.get());
  }

  public static IntegrityRepository providesIntegrityRepositoryImpl(
      IntegrityDataModule integrityDataModule, PlayIntegrityWrapper playIntegrityWrapper,
      IntegrityNetworkDataSource integrityNetworkDataSource, Logger logger) {
    // Rejects a null repository from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(integrityDataModule.providesIntegrityRepositoryImpl(playIntegrityWrapper, integrityNetworkDataSource, logger));
  }
}
