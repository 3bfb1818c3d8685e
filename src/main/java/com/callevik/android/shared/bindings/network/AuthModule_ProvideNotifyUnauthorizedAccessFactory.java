/*
 * Supplies NotifyUnauthorizedAccess from AuthModule with no other inputs, rejecting a null result.
 */
package com.callevik.android.shared.bindings.network;

import com.callevik.android.network.auth.NotifyUnauthorizedAccess;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideNotifyUnauthorizedAccessFactory implements Provider<NotifyUnauthorizedAccess> {
  private final AuthModule module;

  public AuthModule_ProvideNotifyUnauthorizedAccessFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public NotifyUnauthorizedAccess get() {
    // Calls the module on each get(); this class stores nothing beyond the module.
    return provideNotifyUnauthorizedAccess(module);
  }

  public static NotifyUnauthorizedAccess provideNotifyUnauthorizedAccess(AuthModule instance) {
    // A null from the module throws NullPointerException rather than reaching the network code
    // that injects this.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyUnauthorizedAccess());
  }
}
