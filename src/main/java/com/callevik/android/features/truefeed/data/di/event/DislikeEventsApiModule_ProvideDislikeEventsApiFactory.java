/*
 * Supplies a DislikeEventsApi by handing a Retrofit to DislikeEventsApiModule, which builds the
 * service. get() fetches the Retrofit from its provider only when called, then routes through the
 * static method, which callers may also invoke directly with their own module and Retrofit.
 */
package com.callevik.android.features.truefeed.data.di.event;

import com.callevik.android.features.truefeed.data.datasource.api.event.DislikeEventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DislikeEventsApiModule_ProvideDislikeEventsApiFactory implements Factory<DislikeEventsApi> {
  @Override
  public DislikeEventsApi get() {
    return provideDislikeEventsApi(instance, retrofitProvider.get());
  }

  private final DislikeEventsApiModule instance;

  private final Provider<Retrofit> retrofitProvider;

  public DislikeEventsApiModule_ProvideDislikeEventsApiFactory(DislikeEventsApiModule instance,
      Provider<Retrofit> retrofitProvider) {
    this.instance = instance;
    this.retrofitProvider = retrofitProvider;
  }

  public static DislikeEventsApi provideDislikeEventsApi(DislikeEventsApiModule instance,
      Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so a null API never reaches code
    // that injects it.
    return Preconditions.checkNotNullFromProvides(instance.provideDislikeEventsApi(retrofit));
  }
}
