/*
 * Produces the app label String by calling PushNotificationsBindings.provideAppLabelString with a
 * Context fetched on each get().
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideAppLabelStringFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideAppLabelStringFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // The result is a plain String, and this factory adds no marker that sets it apart from
        // the deep-link scheme String supplied by a sibling factory.
        return provideAppLabelString(module, contextProvider.get());
    }

    public static String provideAppLabelString(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null label throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideAppLabelString(context));
    }
}
