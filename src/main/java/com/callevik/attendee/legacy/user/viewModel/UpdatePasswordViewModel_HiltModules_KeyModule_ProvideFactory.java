/*
 * Supplies the String key from UpdatePasswordViewModel_HiltModules.KeyModule as a Provider; get
 * and the static provide return the same value.
 */
package com.callevik.attendee.legacy.user.viewModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        // Throws NullPointerException instead of returning null if the module yields null.
        return Preconditions.checkNotNullFromProvides(UpdatePasswordViewModel_HiltModules.KeyModule.provide());
    }
}
