/*
 * Supplies EventApi by handing a Retrofit instance to ApiModule.providesEventAPI, reading that
 * Retrofit from an injected provider on each get(). The static providesEventAPI performs the
 * module call and the null check. get() is a thin wrapper over it, so both paths behave the same.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.api.EventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvidesEventAPIFactory implements Factory<EventApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesEventAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventApi get() {
    return providesEventAPI(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesEventAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesEventAPIFactory(module, retrofitProvider);
  }

  public static EventApi providesEventAPI(ApiModule instance, Retrofit retrofit) {
    // A null EventApi from the module ends in a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesEventAPI(retrofit));
  }
}
