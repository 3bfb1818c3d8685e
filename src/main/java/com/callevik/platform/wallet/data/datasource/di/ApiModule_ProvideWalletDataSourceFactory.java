/*
 * Supplies a WalletRepository by passing the WalletApi from its provider to
 * ApiModule.provideWalletDataSource, so the repository is built on top of the API client. Each
 * get() resolves the API and calls the module again; the static helper lets the same call be made
 * with an API instance already in hand.
 */
package com.callevik.platform.wallet.data.datasource.di;

import com.callevik.platform.wallet.data.datasource.api.WalletApi;
import com.callevik.platform.wallet.domain.repository.WalletRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideWalletDataSourceFactory implements Provider<WalletRepository> {
  private final ApiModule module;

  private final Provider<WalletApi> walletApiProvider;

  public ApiModule_ProvideWalletDataSourceFactory(ApiModule module,
      Provider<WalletApi> walletApiProvider) {
    this.module = module;
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public WalletRepository get() {
    return provideWalletDataSource(module, walletApiProvider.get());
  }

  public static ApiModule_ProvideWalletDataSourceFactory create(ApiModule module,
      Provider<WalletApi> walletApiProvider) {
    return new ApiModule_ProvideWalletDataSourceFactory(module, walletApiProvider);
  }

  public static WalletRepository provideWalletDataSource(ApiModule instance, WalletApi walletApi) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletDataSource(walletApi));
  }
}
