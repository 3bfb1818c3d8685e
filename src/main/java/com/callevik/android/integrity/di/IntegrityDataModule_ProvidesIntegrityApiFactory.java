/*
 * Supplies an IntegrityApi created by the module from a Retrofit instance. Each get() takes
 * Retrofit from its provider and calls the module again. This factory holds no other state.
 */
package com.callevik.android.integrity.di;

import com.callevik.android.integrity.data.datasource.api.IntegrityApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class IntegrityDataModule_ProvidesIntegrityApiFactory implements Provider {
  private final IntegrityDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IntegrityDataModule_ProvidesIntegrityApiFactory(IntegrityDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntegrityApi get() {
    // The Retrofit instance is requested on every call, so its configuration is whatever that
    // provider returns.
    return providesIntegrityApi(module, retrofitProvider.get());
  }

  public static IntegrityApi providesIntegrityApi(IntegrityDataModule integrityDataModule,
      Retrofit retrofit) {
    // A null IntegrityApi from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(integrityDataModule.providesIntegrityApi(retrofit));
  }
}
