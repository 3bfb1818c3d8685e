/*
 * Provider of the SocialGraphRepository that SocialGraphDataModule makes from a
 * SocialGraphNetworkDataSource. get() asks socialGraphNetworkDataSourceProvider for a data source
 * and passes it to the static provideSocialGraphRepository. That method calls the module and
 * rejects a null result. A caller that already holds a data source can call the static method
 * directly and skip the provider.
 */
package com.callevik.android.features.socialgraph.core.data.di;

import com.callevik.android.features.socialgraph.core.data.api.datasource.SocialGraphNetworkDataSource;
import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SocialGraphDataModule_ProvideSocialGraphRepositoryFactory implements Provider<SocialGraphRepository> {
  private final SocialGraphDataModule module;

  private final Provider<SocialGraphNetworkDataSource> socialGraphNetworkDataSourceProvider;

  public SocialGraphDataModule_ProvideSocialGraphRepositoryFactory(SocialGraphDataModule module,
      Provider<SocialGraphNetworkDataSource> socialGraphNetworkDataSourceProvider) {
    this.module = module;
    this.socialGraphNetworkDataSourceProvider = socialGraphNetworkDataSourceProvider;
  }

  @Override
  public SocialGraphRepository get() {
    // A data source is requested on every call, so the repository is shared only as far as that
    // provider and the module reuse their instances.
    return provideSocialGraphRepository(module, socialGraphNetworkDataSourceProvider.get());
  }

  public static SocialGraphRepository provideSocialGraphRepository(SocialGraphDataModule instance,
      SocialGraphNetworkDataSource socialGraphNetworkDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocialGraphRepository(socialGraphNetworkDataSource));
  }
}
