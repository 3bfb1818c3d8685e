/*
 * Produces an ApiClientPackage by passing an ApiClient to ReactNativeApiBridgeModule. get resolves
 * the ApiClient from its provider when it is called, not in the constructor. It then delegates to
 * the static provideAPIClientPackage, which throws NullPointerException if the module returns
 * null.
 */
package com.callevik.attendee.react.bridge.di;

import com.callevik.attendee.react.bridge.api.ApiClient;
import com.callevik.attendee.react.bridge.api.ApiClientPackage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReactNativeApiBridgeModule_ProvideAPIClientPackageFactory implements Provider {
  private final ReactNativeApiBridgeModule module;

  private final Provider<ApiClient> apiClientProvider;

  public ReactNativeApiBridgeModule_ProvideAPIClientPackageFactory(ReactNativeApiBridgeModule module,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ApiClientPackage get() {
    // Each call asks the provider again and invokes the module again. Whether instances are reused
    // depends on those objects, not on this class.
    return provideAPIClientPackage(module, apiClientProvider.get());
  }

  public static ApiClientPackage provideAPIClientPackage(ReactNativeApiBridgeModule instance,
      ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAPIClientPackage(apiClient));
  }
}
