/*
 * Supplies the search feature's ObserveUserSelectedLocation, which the module builds from two
 * inputs: the shared-location ObserveUserSelectedLocation and SaveLocation. get() resolves both
 * providers and passes them, through the static helper, to the module method.
 */
package com.callevik.android.shared.bindings.search;

import com.callevik.android.features.location.domain.usecase.SaveLocation;
import com.callevik.android.features.search.domain.usecase.ObserveUserSelectedLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchUserSelectedLocationRepositoryBindings_ProvideSearchObserveUserSelectedLocationFactory implements Provider {
  private final SearchUserSelectedLocationRepositoryBindings module;

  private final Provider<com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation> observeProvider;

  private final Provider<SaveLocation> saveLocationProvider;

  /**
   * Both providers are stored without being called.
   */
  public SearchUserSelectedLocationRepositoryBindings_ProvideSearchObserveUserSelectedLocationFactory(SearchUserSelectedLocationRepositoryBindings module,
      Provider<com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation> observeProvider,
      Provider<SaveLocation> saveLocationProvider) {
    this.module = module;
    this.observeProvider = observeProvider;
    this.saveLocationProvider = saveLocationProvider;
  }

  @Override
  public ObserveUserSelectedLocation get() {
    // The observe provider is called before the save provider because Java evaluates arguments
    // from left to right; both are asked again on every call.
    return provideSearchObserveUserSelectedLocation(module, observeProvider.get(), saveLocationProvider.get());
  }

  public static ObserveUserSelectedLocation provideSearchObserveUserSelectedLocation(
      SearchUserSelectedLocationRepositoryBindings instance,
      com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation observe,
      SaveLocation saveLocation) {
    // If the module returns null, a NullPointerException is thrown and nothing is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchObserveUserSelectedLocation(observe, saveLocation));
  }
}
