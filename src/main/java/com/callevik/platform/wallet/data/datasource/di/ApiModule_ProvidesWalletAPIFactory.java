/*
 * Supplies the WalletApi client by giving ApiModule.providesWalletAPI three inputs: a Retrofit
 * instance, a GetWebHost use case and a Converter.Factory. get() resolves all three from their
 * providers in the fixed order Retrofit, host, converter and passes them on; the static helper
 * takes them already resolved.
 */
package com.callevik.platform.wallet.data.datasource.di;

import com.callevik.android.configuration.environment.usecase.GetWebHost;
import com.callevik.platform.wallet.data.datasource.api.WalletApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiModule_ProvidesWalletAPIFactory implements Provider<WalletApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GetWebHost> getNetHostProvider;

  private final Provider<Converter.Factory> walletConverterFactoryProvider;

  public ApiModule_ProvidesWalletAPIFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider, Provider<GetWebHost> getNetHostProvider,
      Provider<Converter.Factory> walletConverterFactoryProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.getNetHostProvider = getNetHostProvider;
    this.walletConverterFactoryProvider = walletConverterFactoryProvider;
  }

  @Override
  public WalletApi get() {
    // All three providers are asked on every call, so each WalletApi is built from whatever
    // Retrofit, host and converter those providers return at that moment.
    return providesWalletAPI(module, retrofitProvider.get(), getNetHostProvider.get(), walletConverterFactoryProvider.get());
  }

  public static ApiModule_ProvidesWalletAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider, Provider<GetWebHost> getNetHostProvider,
      Provider<Converter.Factory> walletConverterFactoryProvider) {
    return new ApiModule_ProvidesWalletAPIFactory(module, retrofitProvider, getNetHostProvider, walletConverterFactoryProvider);
  }

  public static WalletApi providesWalletAPI(ApiModule instance, Retrofit retrofitBuilder,
      GetWebHost getNetHost, Converter.Factory walletConverterFactory) {
    // Null from the module turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWalletAPI(retrofitBuilder, getNetHost, walletConverterFactory));
  }
}
