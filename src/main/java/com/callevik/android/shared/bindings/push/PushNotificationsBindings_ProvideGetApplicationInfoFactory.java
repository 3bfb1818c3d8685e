/*
 * Creates a GetApplicationInfo from a Context using
 * PushNotificationsBindings.provideGetApplicationInfo. get() fetches the Context from
 * contextProvider on every call. It then passes the module and the Context to the static method,
 * which builds the result and checks it for null.
 */
package com.callevik.android.shared.bindings.push;

import android.content.Context;

import com.callevik.android.pushnotifications.data.GetApplicationInfo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideGetApplicationInfoFactory implements Provider {
    private final PushNotificationsBindings module;
    private final Provider<Context> contextProvider;

    public PushNotificationsBindings_ProvideGetApplicationInfoFactory(PushNotificationsBindings module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetApplicationInfo get() {
        return provideGetApplicationInfo(module, contextProvider.get());
    }

    public static GetApplicationInfo provideGetApplicationInfo(PushNotificationsBindings pushNotificationsBindings, Context context) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
        // consumers never receive a null GetApplicationInfo.
        return Preconditions.checkNotNullFromProvides(pushNotificationsBindings.provideGetApplicationInfo(context));
    }
}
