/*
 * Creates a NotifyUnreadNotification from a Context through
 * PushNotificationsBindings.provideNotifyUnreadNotification.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.NotifyUnreadNotification;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideNotifyUnreadNotificationFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideNotifyUnreadNotificationFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotifyUnreadNotification get() {
        // Each call returns whatever the module method returns at that time, and nothing here
        // stores it, so repeated calls may not return the same object.
        return provideNotifyUnreadNotification(module, contextProvider.get());
    }

    public static NotifyUnreadNotification provideNotifyUnreadNotification(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null return becomes NullPointerException at injection time, rather than failing later
        // where the object is used.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideNotifyUnreadNotification(context));
    }
}
