/*
 * Dagger factory that passes an Analytics from its provider to the module's
 * providesAffiliateCodeRepository and rejects a null result; nothing is cached, so every get()
 * reaches the module again.
 */
package com.callevik.platform.affiliatecode.data.di;

import com.callevik.android.analytics.Analytics;
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AffiliateCodeRepositoryModule_ProvidesAffiliateCodeRepositoryFactory implements Provider {
    private final AffiliateCodeRepositoryModule module;

    private final Provider<Analytics> analyticsProvider;

    public AffiliateCodeRepositoryModule_ProvidesAffiliateCodeRepositoryFactory(AffiliateCodeRepositoryModule module,
        Provider<Analytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AffiliateCodeRepository get() {
        return providesAffiliateCodeRepository(module, analyticsProvider.get());
    }

    /**
     * Static so component code holding an Analytics can skip the provider;
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static AffiliateCodeRepository providesAffiliateCodeRepository(AffiliateCodeRepositoryModule affiliateCodeRepositoryModule, Analytics analytics) {
        return Preconditions.checkNotNullFromProvides(affiliateCodeRepositoryModule.providesAffiliateCodeRepository(analytics));
    }
}
