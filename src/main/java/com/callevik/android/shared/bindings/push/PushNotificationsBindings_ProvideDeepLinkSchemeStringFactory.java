/*
 * Supplies the deep-link scheme String by passing a Context, read on each get(), to
 * PushNotificationsBindings.provideDeepLinkSchemeString.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideDeepLinkSchemeStringFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideDeepLinkSchemeStringFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        // This String output matches the deepLinkScheme input that the UriNormalizer factory
        // takes, so when the two are connected this value feeds URI normalisation.
        return provideDeepLinkSchemeString(module, contextProvider.get());
    }

    public static String provideDeepLinkSchemeString(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null scheme throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideDeepLinkSchemeString(context));
    }
}
