/*
 * Supplies DestinationEventApi by handing a Retrofit instance to
 * EventDetailModule.providesDestinationApi. The Retrofit comes from an injected provider resolved
 * on every get(), so the api object is built from whichever Retrofit that provider yields. The
 * static helper performs the module call and the non-null check that both entry points share.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.data.datasource.api.DestinationEventApi;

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
public final class EventDetailModule_ProvidesDestinationApiFactory implements Factory<DestinationEventApi> {
  private final EventDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EventDetailModule_ProvidesDestinationApiFactory(EventDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DestinationEventApi get() {
    return providesDestinationApi(module, retrofitProvider.get());
  }

  public static EventDetailModule_ProvidesDestinationApiFactory create(EventDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EventDetailModule_ProvidesDestinationApiFactory(module, retrofitProvider);
  }

  public static DestinationEventApi providesDestinationApi(EventDetailModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDestinationApi(retrofit));
  }
}
