/*
 * Builds a SetAbandonCartUserTag from AbandonCartBindings, passing it a SetBrazeCustomEvent and a
 * Logger taken from two providers. get() resolves both dependencies on each call and then
 * delegates to the static method. Callers that already hold the instances can call that static
 * method directly and skip the providers.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.abandoncart.di.SetAbandonCartUserTag;
import com.callevik.android.integrations.braze.abandoncart.SetBrazeCustomEvent;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AbandonCartBindings_ProvideSetAbandonCartUserTagFactory implements Provider {
    private final AbandonCartBindings module;
    private final Provider<SetBrazeCustomEvent> setBrazeCustomEventProvider;
    private final Provider<Logger> loggerProvider;

    public AbandonCartBindings_ProvideSetAbandonCartUserTagFactory(AbandonCartBindings module, Provider<SetBrazeCustomEvent> setBrazeCustomEventProvider, Provider<Logger> loggerProvider) {
        this.module = module;
        this.setBrazeCustomEventProvider = setBrazeCustomEventProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public SetAbandonCartUserTag get() {
        // Java evaluates arguments left to right, so the event provider runs before the logger
        // provider, and if either throws, the module method is never reached.
        return provideSetAbandonCartUserTag(module, setBrazeCustomEventProvider.get(), loggerProvider.get());
    }

    public static SetAbandonCartUserTag provideSetAbandonCartUserTag(AbandonCartBindings abandonCartBindings, SetBrazeCustomEvent setBrazeCustomEvent, Logger logger) {
        // A null result from the module method makes checkNotNullFromProvides throw
        // NullPointerException, so no null tag object is handed out.
        return Preconditions.checkNotNullFromProvides(abandonCartBindings.provideSetAbandonCartUserTag(setBrazeCustomEvent, logger));
    }
}
