/*
 * Obtains a NotificationManager by passing an Android Context from its provider to the
 * presentation module's providecontextNotificationManager method. It exposes the result both as a
 * Provider and as a static call.
 */
package com.callevik.android.pushnotifications.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsPresentationModule_ProvidecontextNotificationManagerFactory implements Provider<NotificationManager> {
  private final PushNotificationsPresentationModule module;

  private final Provider<Context> contextProvider;

  public PushNotificationsPresentationModule_ProvidecontextNotificationManagerFactory(
      PushNotificationsPresentationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationManager providecontextNotificationManager(
      PushNotificationsPresentationModule instance, Context context) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException instead of
    // passing null along.
    return Preconditions.checkNotNullFromProvides(instance.providecontextNotificationManager(context));
  }

  @Override
  public NotificationManager get() {
    // Asks for the Context on every call.
    return providecontextNotificationManager(module, contextProvider.get());
  }
}
