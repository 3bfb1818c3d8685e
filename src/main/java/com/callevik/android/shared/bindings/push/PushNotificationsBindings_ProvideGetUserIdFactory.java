/*
 * Provides a GetUserId by passing the module and a Context to
 * PushNotificationsBindings.provideGetUserId.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.GetUserId;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideGetUserIdFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideGetUserIdFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetUserId get() {
        // The Context is read from its provider on every call, so each new GetUserId gets whatever
        // Context the provider returns at that moment.
        return provideGetUserId(module, contextProvider.get());
    }

    public static GetUserId provideGetUserId(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideGetUserId(context));
    }
}
