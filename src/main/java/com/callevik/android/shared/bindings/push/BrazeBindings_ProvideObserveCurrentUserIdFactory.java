/*
 * Turns an ObserveUserState into an ObserveCurrentUserId through
 * BrazeBindings.provideObserveCurrentUserId. The factory keeps the module and one provider. get()
 * takes the ObserveUserState and passes both to the static method, which rejects a null result.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.braze.ObserveCurrentUserId;
import com.callevik.shared.user.domain.usecase.ObserveUserState;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BrazeBindings_ProvideObserveCurrentUserIdFactory implements Provider {
    private final BrazeBindings module;
    private final Provider<ObserveUserState> observeUserStateProvider;

    public BrazeBindings_ProvideObserveCurrentUserIdFactory(BrazeBindings module, Provider<ObserveUserState> observeUserStateProvider) {
        this.module = module;
        this.observeUserStateProvider = observeUserStateProvider;
    }

    @Override
    public ObserveCurrentUserId get() {
        // No instance is stored, so two get() calls run the module method twice and may return two
        // different objects.
        return provideObserveCurrentUserId(module, observeUserStateProvider.get());
    }

    public static ObserveCurrentUserId provideObserveCurrentUserId(BrazeBindings brazeBindings, ObserveUserState observeUserState) {
        return Preconditions.checkNotNullFromProvides(brazeBindings.provideObserveCurrentUserId(observeUserState));
    }
}
