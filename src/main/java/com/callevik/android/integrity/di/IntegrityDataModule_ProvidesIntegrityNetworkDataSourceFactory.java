/*
 * Supplies an IntegrityNetworkDataSource built by the module from an IntegrityApi, an
 * ApiCallProcessor and a CoroutineDispatcher. Each get() resolves all three providers again, in
 * parameter order, and calls the module. Nothing is cached in this class. The data source in turn
 * feeds the IntegrityRepository factory, so that repository depends on this chain.
 */
package com.callevik.android.integrity.di;

import com.callevik.android.integrity.data.datasource.IntegrityNetworkDataSource;
import com.callevik.android.integrity.data.datasource.api.IntegrityApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IntegrityDataModule_ProvidesIntegrityNetworkDataSourceFactory implements Provider {
  private final IntegrityDataModule module;

  private final Provider<IntegrityApi> integrityApiProvider;

  private final Provider<ApiCallProcessor> apiCallProcessorProvider;

  /**
   * Dispatcher handed to the data source; which one is injected is decided by the binding, not
   * here.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public IntegrityDataModule_ProvidesIntegrityNetworkDataSourceFactory(IntegrityDataModule module,
      Provider<IntegrityApi> integrityApiProvider,
      Provider<ApiCallProcessor> apiCallProcessorProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.module = module;
    this.integrityApiProvider = integrityApiProvider;
    this.apiCallProcessorProvider = apiCallProcessorProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public IntegrityNetworkDataSource get() {
    // Arguments are evaluated left to right, so the API is resolved before the processor and the
    // dispatcher.
    return providesIntegrityNetworkDataSource(module, integrityApiProvider.get(), apiCallProcessorProvider.get(), coroutineDispatcherProvider.get());
  }

  public static IntegrityNetworkDataSource providesIntegrityNetworkDataSource(
      IntegrityDataModule integrityDataModule, IntegrityApi integrityApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher coroutineDispatcher) {
    // checkNotNullFromProvides turns a null data source from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(integrityDataModule.providesIntegrityNetworkDataSource(integrityApi, apiCallProcessor, coroutineDispatcher));
  }
}
