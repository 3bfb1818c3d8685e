/*
 * Builds ClearAffiliateCode use cases for Dagger from an AffiliateCodeRepository provider. create
 * and the constructor only store the provider. get fetches a repository from it and passes it to
 * newInstance, which calls the ClearAffiliateCode constructor.
 */
package com.callevik.platform.affiliatecode.domain.usecase;

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearAffiliateCode_Factory implements Factory<ClearAffiliateCode> {
  private final Provider<AffiliateCodeRepository> repositoryProvider;

  public ClearAffiliateCode_Factory(Provider<AffiliateCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearAffiliateCode get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClearAffiliateCode_Factory create(Provider<AffiliateCodeRepository> repositoryProvider) {
    return new ClearAffiliateCode_Factory(repositoryProvider);
  }

  /**
   * Can be called without a factory instance when a repository is already at hand.
   */
  public static ClearAffiliateCode newInstance(AffiliateCodeRepository repository) {
    return new ClearAffiliateCode(repository);
  }
}
