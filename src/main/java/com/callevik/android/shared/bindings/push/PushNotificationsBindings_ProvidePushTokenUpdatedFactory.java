/*
 * Supplies a PushTokenUpdated by giving a Context to
 * PushNotificationsBindings.providePushTokenUpdated.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.PushTokenUpdated;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvidePushTokenUpdatedFactory implements Provider {
    /**
     * This module's providePushTokenUpdated builds every result, and the module is fixed at
     * construction.
     */
    private final PushNotificationsBindings module;
    /**
     * Only the provider is stored, and the Context is requested again on every get().
     */
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvidePushTokenUpdatedFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PushTokenUpdated get() {
        return providePushTokenUpdated(module, contextProvider.get());
    }

    public static PushTokenUpdated providePushTokenUpdated(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // checkNotNullFromProvides turns a null from the module into NullPointerException, so a
        // null PushTokenUpdated is never injected.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.providePushTokenUpdated(context));
    }
}
