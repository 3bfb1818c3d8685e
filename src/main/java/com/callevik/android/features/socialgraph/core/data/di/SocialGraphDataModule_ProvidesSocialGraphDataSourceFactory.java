/*
 * Provider of the SocialGraphNetworkDataSource that SocialGraphDataModule builds from a
 * SocialGraphApi and a HasContacts. get() pulls one value from each of the two providers and
 * passes both to the module through the static method, which throws if the module returns null.
 */
package com.callevik.android.features.socialgraph.core.data.di;

import com.callevik.android.features.socialgraph.core.data.api.SocialGraphApi;
import com.callevik.android.features.socialgraph.core.data.api.datasource.SocialGraphNetworkDataSource;
import com.callevik.android.features.socialgraph.core.data.repository.HasContacts;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SocialGraphDataModule_ProvidesSocialGraphDataSourceFactory implements Provider<SocialGraphNetworkDataSource> {
  private final SocialGraphDataModule module;

  private final Provider<SocialGraphApi> socialGraphApiProvider;

  /**
   * Supplies the HasContacts value that is passed to the module as its contactMapper argument.
   */
  private final Provider<HasContacts> contactMapperProvider;

  public SocialGraphDataModule_ProvidesSocialGraphDataSourceFactory(SocialGraphDataModule module,
      Provider<SocialGraphApi> socialGraphApiProvider,
      Provider<HasContacts> contactMapperProvider) {
    this.module = module;
    this.socialGraphApiProvider = socialGraphApiProvider;
    this.contactMapperProvider = contactMapperProvider;
  }

  @Override
  public SocialGraphNetworkDataSource get() {
    // The API is obtained before the HasContacts value, and if either provider throws, the module
    // is not called.
    return providesSocialGraphDataSource(module, socialGraphApiProvider.get(), contactMapperProvider.get());
  }

  public static SocialGraphNetworkDataSource providesSocialGraphDataSource(
      SocialGraphDataModule instance, SocialGraphApi socialGraphApi, HasContacts contactMapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesSocialGraphDataSource(socialGraphApi, contactMapper));
  }
}
