/*
 * Wraps a GetBrazeIDFromSDK into a GetBrazeId through
 * PushNotificationsBindings.providesIGetBrazeID. It is the first step of the ID chain in this
 * document, and its GetBrazeId is the type the ProvideBrazeID factory takes as input.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.braze.usecase.GetBrazeIDFromSDK;
import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvidesIGetBrazeIDFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<GetBrazeIDFromSDK> getBrazeIDFromSDKProvider;

    public PushNotificationsBindings_ProvidesIGetBrazeIDFactory(PushNotificationsBindings module, Provider<GetBrazeIDFromSDK> getBrazeIDFromSDKProvider) {
        this.module = module;
        this.getBrazeIDFromSDKProvider = getBrazeIDFromSDKProvider;
    }

    @Override
    public GetBrazeId get() {
        // GetBrazeIDFromSDK is resolved again on each get() and then handed to the module together
        // with the stored module instance.
        return providesIGetBrazeID(module, getBrazeIDFromSDKProvider.get());
    }

    public static GetBrazeId providesIGetBrazeID(PushNotificationsBindings pushNotificationsBindings, GetBrazeIDFromSDK getBrazeIDFromSDK) {
        // A null from the module throws NullPointerException, which stops the chain before any
        // later ID step receives it.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.providesIGetBrazeID(getBrazeIDFromSDK));
    }
}
