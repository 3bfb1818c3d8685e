/*
 * Supplies a NotificationChannelsUpdated by calling
 * PushNotificationsBindings.provideNotificationChannelsUpdated with a Context taken from
 * contextProvider.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsUpdated;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideNotificationChannelsUpdatedFactory implements Provider {
    private final PushNotificationsBindings module;
    /**
     * The factory holds a provider rather than a Context, so it can be built before any Context is
     * needed and reads one only when get() is called.
     */
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideNotificationChannelsUpdatedFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationChannelsUpdated get() {
        return provideNotificationChannelsUpdated(module, contextProvider.get());
    }

    public static NotificationChannelsUpdated provideNotificationChannelsUpdated(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // The static method lets code that already has the module and a Context skip the provider,
        // and it still rejects null with NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideNotificationChannelsUpdated(context));
    }
}
