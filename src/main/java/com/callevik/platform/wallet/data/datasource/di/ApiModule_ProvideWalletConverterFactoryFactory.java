/*
 * Supplies the Retrofit Converter.Factory that ApiModule.provideWalletConverterFactory returns; it
 * takes no dependencies, so get() just forwards to the module on each call.
 */
package com.callevik.platform.wallet.data.datasource.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class ApiModule_ProvideWalletConverterFactoryFactory implements Provider<Converter.Factory> {
  private final ApiModule module;

  public ApiModule_ProvideWalletConverterFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideWalletConverterFactory(module);
  }

  public static ApiModule_ProvideWalletConverterFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvideWalletConverterFactoryFactory(module);
  }

  public static Converter.Factory provideWalletConverterFactory(ApiModule instance) {
    // A null converter factory from the module raises a NullPointerException here instead of being
    // handed on as a binding.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletConverterFactory());
  }
}
