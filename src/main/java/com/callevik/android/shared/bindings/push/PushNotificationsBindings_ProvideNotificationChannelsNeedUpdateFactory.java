/*
 * Supplies a NotificationChannelsNeedUpdate from PushNotificationsBindings using a Context. It
 * pairs with the NotificationChannelsUpdated factory in this document, which uses the same module
 * type and Context input. Each get() here runs the module method again and keeps no state between
 * calls.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsNeedUpdate;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideNotificationChannelsNeedUpdateFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideNotificationChannelsNeedUpdateFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationChannelsNeedUpdate get() {
        // A failure in contextProvider.get() propagates before the module is called, so the module
        // never sees a partly resolved argument.
        return provideNotificationChannelsNeedUpdate(module, contextProvider.get());
    }

    public static NotificationChannelsNeedUpdate provideNotificationChannelsNeedUpdate(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null from the module becomes NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideNotificationChannelsNeedUpdate(context));
    }
}
