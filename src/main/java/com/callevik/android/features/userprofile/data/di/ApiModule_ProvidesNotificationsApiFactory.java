/*
 * Supplies the NotificationsApi by asking the injected Retrofit provider for an instance and
 * handing it to ApiModule's providesNotificationsApi. The class keeps no result, so each get()
 * call repeats both steps.
 */
package com.callevik.android.features.userprofile.data.di;

import com.callevik.android.features.userprofile.data.api.NotificationsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesNotificationsApiFactory implements Provider<NotificationsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesNotificationsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApi get() {
    return providesNotificationsApi(module, retrofitProvider.get());
  }

  public static NotificationsApi providesNotificationsApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this factory never receive a null api.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationsApi(retrofit));
  }
}
