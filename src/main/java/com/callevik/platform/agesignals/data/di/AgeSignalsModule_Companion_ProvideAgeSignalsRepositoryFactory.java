/*
 * Dagger factory for AgeSignalsRepository: each get() takes an AgeSignalsClient from its provider
 * and passes it to AgeSignalsModule.Companion, rejecting null. It stores no module instance, since
 * the provides method is reached through the Companion field.
 */
package com.callevik.platform.agesignals.data.di;

import com.callevik.platform.agesignals.data.AgeSignalsClient;
import com.callevik.platform.agesignals.domain.AgeSignalsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AgeSignalsModule_Companion_ProvideAgeSignalsRepositoryFactory implements Provider {
    /**
     * The only dependency, resolved again on each get().
     */
    private final Provider<AgeSignalsClient> ageSignalsClientProvider;

    public AgeSignalsModule_Companion_ProvideAgeSignalsRepositoryFactory(Provider<AgeSignalsClient> ageSignalsClientProvider) {
        this.ageSignalsClientProvider = ageSignalsClientProvider;
    }

    @Override
    public AgeSignalsRepository get() {
        return provideAgeSignalsRepository(ageSignalsClientProvider.get());
    }

    public static AgeSignalsRepository provideAgeSignalsRepository(AgeSignalsClient ageSignalsClient) {
        // checkNotNullFromProvides throws NullPointerException if the Companion method returns
        // null.
        return Preconditions.checkNotNullFromProvides(AgeSignalsModule.Companion.provideAgeSignalsRepository(ageSignalsClient));
    }
}
