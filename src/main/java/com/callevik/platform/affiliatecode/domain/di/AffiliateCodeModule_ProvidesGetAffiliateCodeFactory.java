/*
 * Dagger factory for GetAffiliateCode, which needs both a repository and a ClearAffiliateCode.
 * get() resolves the two providers, passes the results to the module's providesGetAffiliateCode
 * and rejects a null result; no instance is kept between calls.
 */
package com.callevik.platform.affiliatecode.domain.di;

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode;
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffiliateCodeModule_ProvidesGetAffiliateCodeFactory implements Provider {
    private final AffiliateCodeModule module;

    private final Provider<AffiliateCodeRepository> affiliateCodeRepositoryProvider;

    /**
     * Resolved independently of the repository provider above, so whether both end up sharing one
     * repository depends on how these providers are scoped where they are built.
     */
    private final Provider<ClearAffiliateCode> clearAffiliateCodeProvider;

    public AffiliateCodeModule_ProvidesGetAffiliateCodeFactory(AffiliateCodeModule module,
        Provider<AffiliateCodeRepository> affiliateCodeRepositoryProvider,
        Provider<ClearAffiliateCode> clearAffiliateCodeProvider) {
        this.module = module;
        this.affiliateCodeRepositoryProvider = affiliateCodeRepositoryProvider;
        this.clearAffiliateCodeProvider = clearAffiliateCodeProvider;
    }

    @Override
    public GetAffiliateCode get() {
        // Java evaluates arguments left to right, so the repository provider runs before the
        // ClearAffiliateCode provider; reordering them changes the order of any side effects those
        // providers have.
        return providesGetAffiliateCode(module,
            affiliateCodeRepositoryProvider.get(),
            clearAffiliateCodeProvider.get());
    }

    /**
     * A null from the module raises NullPointerException through checkNotNullFromProvides instead
     * of reaching callers.
     */
    public static GetAffiliateCode providesGetAffiliateCode(AffiliateCodeModule affiliateCodeModule, AffiliateCodeRepository affiliateCodeRepository, ClearAffiliateCode clearAffiliateCode) {
        return Preconditions.checkNotNullFromProvides(affiliateCodeModule.providesGetAffiliateCode(affiliateCodeRepository, clearAffiliateCode));
    }
}
