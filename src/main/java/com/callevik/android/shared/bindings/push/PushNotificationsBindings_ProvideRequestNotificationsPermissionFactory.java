/*
 * Supplies a RequestNotificationPermission from a Context using
 * PushNotificationsBindings.provideRequestNotificationsPermission. The module and static method
 * say Notifications, plural, while the returned type says Notification, singular. Searches for
 * this binding therefore need both spellings.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideRequestNotificationsPermissionFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideRequestNotificationsPermissionFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RequestNotificationPermission get() {
        // Fetches the Context and then delegates to the static method, and no result is cached.
        return provideRequestNotificationsPermission(module, contextProvider.get());
    }

    public static RequestNotificationPermission provideRequestNotificationsPermission(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideRequestNotificationsPermission(context));
    }
}
