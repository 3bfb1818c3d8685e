package com.callevik.android.integrity.di;

import com.callevik.android.integrity.data.datasource.IntegrityNetworkDataSource;
import com.callevik.android.integrity.data.datasource.api.IntegrityApi;
import com.callevik.android.network.processor.ApiCallProcessor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IntegrityDataModule_ProvidesIntegrityNetworkDataSourceFactory implements Provider {
  /**
   * The dispatcher passed in decides which thread pool the network data source uses.
   */
  public static IntegrityNetworkDataSource providesIntegrityNetworkDataSource(
      IntegrityDataModule integrityDataModule, IntegrityApi integrityApi,
      ApiCallProcessor apiCallProcessor, CoroutineDispatcher coroutineDispatcher) {
    // All three dependencies are forwarded unchanged; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(integrityDataModule.providesIntegrityNetworkDataSource(integrityApi, apiCallProcessor, coroutineDispatcher));
  }
}
