/*
 * Supplies an OrdersApi by taking a Retrofit from its provider and passing it to the ApiModule
 * method that builds the API, rejecting a null result.
 */
package com.callevik.tickets.data.di;

import com.callevik.tickets.data.list.api.OrdersApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOrdersApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesOrdersApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrdersApi get() {
    // The Retrofit provider is queried on each call and nothing is cached here, so any reuse of
    // the OrdersApi depends on how this factory is wrapped.
    return providesOrdersApi(module, retrofitProvider.get());
  }

  public static OrdersApi providesOrdersApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesOrdersApi(retrofit));
  }
}
