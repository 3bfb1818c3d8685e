/*
 * Creates the PushApi from a Retrofit instance supplied by its provider. Both the Provider path
 * and the static path go through the data module's providePushApi method.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.data.api.PushApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PushNotificationsDataModule_ProvidePushApiFactory implements Provider<PushApi> {
  private final PushNotificationsDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PushNotificationsDataModule_ProvidePushApiFactory(PushNotificationsDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static PushApi providePushApi(PushNotificationsDataModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }

  @Override
  public PushApi get() {
    return providePushApi(module, retrofitProvider.get());
  }
}
