/*
 * Supplies an IsNightModeEnabled by calling NightModeModule.providesNightModeImpl with a Context
 * taken from contextProvider at the moment get() runs.
 */
package com.callevik.android.shared.bindings.nightmode;

import android.content.Context;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NightModeModule_ProvidesNightModeImplFactory implements Provider {
    private final NightModeModule module;
    private final Provider<Context> contextProvider;

    public NightModeModule_ProvidesNightModeImplFactory(NightModeModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IsNightModeEnabled get() {
        // Each call fetches the Context from the provider and runs the module method again,
        // because nothing is cached here.
        return providesNightModeImpl(module, contextProvider.get());
    }

    public static IsNightModeEnabled providesNightModeImpl(NightModeModule nightModeModule, Context context) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(nightModeModule.providesNightModeImpl(context));
    }
}
