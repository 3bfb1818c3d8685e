/*
 * Adapts a GetBrazeId from the pushnotifications use-case package into the GetBrazeID type from
 * the shared push di package, using PushNotificationsBindings.provideBrazeID. The two names differ
 * only in letter case and come from different packages, so the imports must stay exact.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId;
import com.callevik.shared.push.di.GetBrazeID;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideBrazeIDFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<GetBrazeId> getBrazeIdProvider;

    public PushNotificationsBindings_ProvideBrazeIDFactory(PushNotificationsBindings module, Provider<GetBrazeId> getBrazeIdProvider) {
        this.module = module;
        this.getBrazeIdProvider = getBrazeIdProvider;
    }

    @Override
    public GetBrazeID get() {
        // GetBrazeId is resolved on every call, and the ProvidesIGetBrazeID factory in this
        // document returns that type.
        return provideBrazeID(module, getBrazeIdProvider.get());
    }

    public static GetBrazeID provideBrazeID(PushNotificationsBindings pushNotificationsBindings, GetBrazeId getBrazeId) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideBrazeID(getBrazeId));
    }
}
