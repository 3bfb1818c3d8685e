/*
 * Builds SetAffiliateCode use cases for Dagger. get pulls an AffiliateCodeRepository from the
 * stored provider and passes it to newInstance, which calls the SetAffiliateCode constructor.
 */
package com.callevik.platform.affiliatecode.domain.usecase;

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAffiliateCode_Factory implements Factory<SetAffiliateCode> {
  private final Provider<AffiliateCodeRepository> repositoryProvider;

  public SetAffiliateCode_Factory(Provider<AffiliateCodeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAffiliateCode get() {
    // A new SetAffiliateCode is built on every call; this factory keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static SetAffiliateCode_Factory create(Provider<AffiliateCodeRepository> repositoryProvider) {
    return new SetAffiliateCode_Factory(repositoryProvider);
  }

  public static SetAffiliateCode newInstance(AffiliateCodeRepository repository) {
    return new SetAffiliateCode(repository);
  }
}
