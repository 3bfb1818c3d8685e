/*
 * Dagger factory for SetAffiliateCode: get() takes an AffiliateCodeRepository from its provider,
 * calls the module's providesSetAffiliateCode with it and throws if that returns null. It holds
 * only the module and the provider, so each get() calls the module anew.
 */
package com.callevik.platform.affiliatecode.domain.di;

import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffiliateCodeModule_ProvidesSetAffiliateCodeFactory implements Provider {
    private final AffiliateCodeModule module;

    private final Provider<AffiliateCodeRepository> affiliateCodeRepositoryProvider;

    public AffiliateCodeModule_ProvidesSetAffiliateCodeFactory(AffiliateCodeModule module,
        Provider<AffiliateCodeRepository> affiliateCodeRepositoryProvider) {
        this.module = module;
        this.affiliateCodeRepositoryProvider = affiliateCodeRepositoryProvider;
    }

    @Override
    public SetAffiliateCode get() {
        // The repository lookup happens here on every call, not in the constructor, so the
        // provider is never asked before the first get().
        return providesSetAffiliateCode(module, affiliateCodeRepositoryProvider.get());
    }

    /**
     * Lets component code bypass the provider when it already has a repository; the null check
     * matches the one get() goes through.
     */
    public static SetAffiliateCode providesSetAffiliateCode(AffiliateCodeModule affiliateCodeModule, AffiliateCodeRepository affiliateCodeRepository) {
        return Preconditions.checkNotNullFromProvides(affiliateCodeModule.providesSetAffiliateCode(affiliateCodeRepository));
    }
}
