/*
 * Produces a GetPushNotificationsVendorStatus from a GetPlayerId through
 * PushNotificationsVendorStatusBindings. The method is named provideIsExternalInterceptorEnabled,
 * but what it returns is typed GetPushNotificationsVendorStatus, and the code goes by the type. It
 * ends the chain in this document that runs from GetBrazeIDFromSDK through GetBrazeId, GetBrazeID
 * and GetPlayerId.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId;
import com.callevik.android.pushnotifications.domain.usecase.GetPushNotificationsVendorStatus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsVendorStatusBindings_ProvideIsExternalInterceptorEnabledFactory implements Provider {
    private final PushNotificationsVendorStatusBindings module;
    private final Provider<GetPlayerId> getPlayerIdProvider;

    public PushNotificationsVendorStatusBindings_ProvideIsExternalInterceptorEnabledFactory(PushNotificationsVendorStatusBindings module, Provider<GetPlayerId> getPlayerIdProvider) {
        this.module = module;
        this.getPlayerIdProvider = getPlayerIdProvider;
    }

    @Override
    public GetPushNotificationsVendorStatus get() {
        // GetPlayerId is resolved on every call, and no factory in this document caches its
        // result.
        return provideIsExternalInterceptorEnabled(module, getPlayerIdProvider.get());
    }

    public static GetPushNotificationsVendorStatus provideIsExternalInterceptorEnabled(PushNotificationsVendorStatusBindings pushNotificationsVendorStatusBindings, GetPlayerId getPlayerId) {
        // A null vendor-status object throws NullPointerException, so consumers never get a null.
        return Preconditions.checkNotNullFromProvides(pushNotificationsVendorStatusBindings.provideIsExternalInterceptorEnabled(getPlayerId));
    }
}
