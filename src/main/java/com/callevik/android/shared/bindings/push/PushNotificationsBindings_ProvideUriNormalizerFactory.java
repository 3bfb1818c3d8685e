/*
 * Builds a UriNormalizer from a deep-link scheme String through
 * PushNotificationsBindings.provideUriNormalizer.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.pushnotifications.data.UriNormalizer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideUriNormalizerFactory implements Provider {
    private final PushNotificationsBindings module;
    /**
     * This field is typed only as Provider<String>, and that type alone does not set it apart from
     * other String bindings such as the app label, so this class takes whatever String it is
     * given.
     */
    private final Provider<String> deepLinkSchemeProvider;

    public PushNotificationsBindings_ProvideUriNormalizerFactory(PushNotificationsBindings module, Provider<String> deepLinkSchemeProvider) {
        this.module = module;
        this.deepLinkSchemeProvider = deepLinkSchemeProvider;
    }

    @Override
    public UriNormalizer get() {
        return provideUriNormalizer(module, deepLinkSchemeProvider.get());
    }

    public static UriNormalizer provideUriNormalizer(PushNotificationsBindings pushNotificationsBindings, String deepLinkScheme) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideUriNormalizer(deepLinkScheme));
    }
}
