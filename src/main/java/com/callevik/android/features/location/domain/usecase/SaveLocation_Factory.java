/*
 * Builds SaveLocation instances by pulling a SaveLocationRepository from the held provider on each
 * get() call and passing it to newInstance.
 */
package com.callevik.android.features.location.domain.usecase;

import com.callevik.android.features.location.domain.repository.SaveLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLocation_Factory implements Factory<SaveLocation> {
  private final Provider<SaveLocationRepository> saveLocationRepositoryProvider;

  public SaveLocation_Factory(Provider<SaveLocationRepository> saveLocationRepositoryProvider) {
    this.saveLocationRepositoryProvider = saveLocationRepositoryProvider;
  }

  @Override
  public SaveLocation get() {
    // The provider is called every time, so whether the repository is shared or fresh depends on
    // how that provider is scoped. No instance is cached here.
    return newInstance(saveLocationRepositoryProvider.get());
  }

  public static SaveLocation_Factory create(
      Provider<SaveLocationRepository> saveLocationRepositoryProvider) {
    return new SaveLocation_Factory(saveLocationRepositoryProvider);
  }

  public static SaveLocation newInstance(SaveLocationRepository saveLocationRepository) {
    return new SaveLocation(saveLocationRepository);
  }
}
