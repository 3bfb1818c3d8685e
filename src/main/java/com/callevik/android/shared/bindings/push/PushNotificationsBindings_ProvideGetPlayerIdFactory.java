/*
 * Builds a GetPlayerId on top of GetBrazeID, the shared di type, through
 * PushNotificationsBindings.provideGetPlayerId. In this document it sits in a chain.
 * GetBrazeIDFromSDK becomes GetBrazeId, which becomes GetBrazeID, which feeds this factory. The
 * vendor-status factory then consumes the resulting GetPlayerId.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId;
import com.callevik.shared.push.di.GetBrazeID;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideGetPlayerIdFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<GetBrazeID> getBrazeIDProvider;

    public PushNotificationsBindings_ProvideGetPlayerIdFactory(PushNotificationsBindings module, Provider<GetBrazeID> getBrazeIDProvider) {
        this.module = module;
        this.getBrazeIDProvider = getBrazeIDProvider;
    }

    @Override
    public GetPlayerId get() {
        return provideGetPlayerId(module, getBrazeIDProvider.get());
    }

    public static GetPlayerId provideGetPlayerId(PushNotificationsBindings pushNotificationsBindings, GetBrazeID getBrazeID) {
        // A null GetPlayerId is rejected with NullPointerException before it can reach the
        // vendor-status factory or any other consumer.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideGetPlayerId(getBrazeID));
    }
}
