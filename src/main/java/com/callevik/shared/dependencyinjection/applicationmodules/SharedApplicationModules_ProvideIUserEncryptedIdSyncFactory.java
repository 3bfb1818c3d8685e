/*
 * Builds an IUserEncryptedIdSync by handing a Context, GetHost, Retrofit and Moshi to the module's
 * provideIUserEncryptedIdSync method. The instance fields keep the module and four Providers, and
 * get() resolves each Provider before calling the static helper. The helper rejects a null result.
 * The factory keeps no built instance, so each get() asks the module for a new result.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import android.content.Context;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.shared.sync.IUserEncryptedIdSync;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SharedApplicationModules_ProvideIUserEncryptedIdSyncFactory implements Factory<IUserEncryptedIdSync> {
  private final SharedApplicationModules module;

  private final Provider<Context> contextProvider;

  private final Provider<GetHost> getHostProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Moshi> moshiProvider;

  private SharedApplicationModules_ProvideIUserEncryptedIdSyncFactory(
      SharedApplicationModules module, Provider<Context> contextProvider,
      Provider<GetHost> getHostProvider, Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getHostProvider = getHostProvider;
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public IUserEncryptedIdSync get() {
    // Providers are resolved in argument order on every call, so a fresh Context, GetHost,
    // Retrofit and Moshi lookup happens each time.
    return provideIUserEncryptedIdSync(module, contextProvider.get(), getHostProvider.get(), retrofitProvider.get(), moshiProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get() runs.
   */
  public static SharedApplicationModules_ProvideIUserEncryptedIdSyncFactory create(
      SharedApplicationModules module, Provider<Context> contextProvider,
      Provider<GetHost> getHostProvider, Provider<Retrofit> retrofitProvider,
      Provider<Moshi> moshiProvider) {
    return new SharedApplicationModules_ProvideIUserEncryptedIdSyncFactory(module, contextProvider, getHostProvider, retrofitProvider, moshiProvider);
  }

  public static IUserEncryptedIdSync provideIUserEncryptedIdSync(
      SharedApplicationModules instance, Context context, GetHost getHost, Retrofit retrofit,
      Moshi moshi) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideIUserEncryptedIdSync(context, getHost, retrofit, moshi));
  }
}
