package com.callevik.attendee.react.bridge.di;

import com.callevik.attendee.react.bridge.api.ApiClient;
import com.callevik.attendee.react.bridge.api.ApiClientPackage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the API client package from the given ApiClient and fails fast when the module returns
 * null.
 */
public final class ReactNativeApiBridgeModule_ProvideAPIClientPackageFactory implements Provider {
  public static ApiClientPackage provideAPIClientPackage(ReactNativeApiBridgeModule instance,
      ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAPIClientPackage(apiClient));
  }
}
