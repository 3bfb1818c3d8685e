/*
 * Provides SetUserTag by calling provideSetUserTag on the PushNotificationsAbandonCartBindings
 * instance given at construction. No other dependency is needed, so get only forwards the stored
 * module.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.pushnotifications.domain.usecase.SetUserTag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsAbandonCartBindings_ProvideSetUserTagFactory implements Provider<SetUserTag> {
  private final PushNotificationsAbandonCartBindings module;

  public PushNotificationsAbandonCartBindings_ProvideSetUserTagFactory(
      PushNotificationsAbandonCartBindings module) {
    this.module = module;
  }

  @Override
  public SetUserTag get() {
    return provideSetUserTag(module);
  }

  public static SetUserTag provideSetUserTag(PushNotificationsAbandonCartBindings instance) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetUserTag());
  }
}
