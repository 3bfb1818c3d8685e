/*
 * Dagger factory for ClearAffiliateCode: get() fetches an AffiliateCodeRepository from its
 * provider, passes it to the module's providesClearAffiliateCode and rejects a null result.
 * Nothing is cached here, so each get() builds through the module again.
 */
package com.callevik.platform.affiliatecode.domain.di;

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffiliateCodeModule_ProvidesClearAffiliateCodeFactory implements Provider {
    private final AffiliateCodeModule module;

    private final Provider<AffiliateCodeRepository> affiliateCodeRepositoryProvider;

    public AffiliateCodeModule_ProvidesClearAffiliateCodeFactory(AffiliateCodeModule module,
        Provider<AffiliateCodeRepository> affiliateCodeRepositoryProvider) {
        this.module = module;
        this.affiliateCodeRepositoryProvider = affiliateCodeRepositoryProvider;
    }

    @Override
    public ClearAffiliateCode get() {
        // The repository is resolved on every call and never stored in a field.
        return providesClearAffiliateCode(module, affiliateCodeRepositoryProvider.get());
    }

    /**
     * Static entry point for component code that already has both arguments;
     * checkNotNullFromProvides throws NullPointerException when the module method returns null.
     */
    public static ClearAffiliateCode providesClearAffiliateCode(AffiliateCodeModule affiliateCodeModule, AffiliateCodeRepository affiliateCodeRepository) {
        return Preconditions.checkNotNullFromProvides(affiliateCodeModule.providesClearAffiliateCode(affiliateCodeRepository));
    }
}
