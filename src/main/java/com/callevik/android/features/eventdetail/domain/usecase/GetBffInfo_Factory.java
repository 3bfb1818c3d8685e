package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.BffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates GetBffInfo from a BffRepository fetched freshly from its provider on every get().
 */
public final class GetBffInfo_Factory implements Factory<GetBffInfo> {
  private final Provider<BffRepository> bffRepositoryProvider;

  public GetBffInfo_Factory(Provider<BffRepository> bffRepositoryProvider) {
    this.bffRepositoryProvider = bffRepositoryProvider;
  }

  @Override
  public GetBffInfo get() {
    return newInstance(bffRepositoryProvider.get());
  }

  /**
   * Each call allocates a new factory around the given provider.
   */
  public static GetBffInfo_Factory create(Provider<BffRepository> bffRepositoryProvider) {
    return new GetBffInfo_Factory(bffRepositoryProvider);
  }

  public static GetBffInfo newInstance(BffRepository bffRepository) {
    return new GetBffInfo(bffRepository);
  }
}
