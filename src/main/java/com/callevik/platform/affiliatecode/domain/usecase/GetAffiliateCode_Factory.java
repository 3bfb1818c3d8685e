/*
 * Builds GetAffiliateCode use cases for Dagger from two providers: an AffiliateCodeRepository and
 * a ClearAffiliateCode use case. Each get draws one value from each provider and passes them to
 * newInstance, repository first, which calls the constructor.
 */
package com.callevik.platform.affiliatecode.domain.usecase;

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAffiliateCode_Factory implements Factory<GetAffiliateCode> {
  private final Provider<AffiliateCodeRepository> repositoryProvider;

  private final Provider<ClearAffiliateCode> clearAffiliateCodeProvider;

  public GetAffiliateCode_Factory(Provider<AffiliateCodeRepository> repositoryProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clearAffiliateCodeProvider = clearAffiliateCodeProvider;
  }

  @Override
  public GetAffiliateCode get() {
    // Both providers are read on each call. This factory does nothing to make the clear use case
    // share the repository passed alongside it.
    return newInstance(repositoryProvider.get(), clearAffiliateCodeProvider.get());
  }

  public static GetAffiliateCode_Factory create(Provider<AffiliateCodeRepository> repositoryProvider,
      Provider<ClearAffiliateCode> clearAffiliateCodeProvider) {
    return new GetAffiliateCode_Factory(repositoryProvider, clearAffiliateCodeProvider);
  }

  public static GetAffiliateCode newInstance(AffiliateCodeRepository repository,
      ClearAffiliateCode clearAffiliateCode) {
    return new GetAffiliateCode(repository, clearAffiliateCode);
  }
}
