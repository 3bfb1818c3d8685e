/*
 * Supplies a PushTokenNeedsUpdate through PushNotificationsBindings.providePushTokenNeedsUpdate,
 * taking a Context. It pairs with the PushTokenUpdated factory that follows, which is built the
 * same way from the same module type and a Context provider.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.PushTokenNeedsUpdate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvidePushTokenNeedsUpdateFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvidePushTokenNeedsUpdateFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PushTokenNeedsUpdate get() {
        // On each get() the Context is resolved first, then the module is called, then the result
        // is checked for null, in that order.
        return providePushTokenNeedsUpdate(module, contextProvider.get());
    }

    public static PushTokenNeedsUpdate providePushTokenNeedsUpdate(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.providePushTokenNeedsUpdate(context));
    }
}
