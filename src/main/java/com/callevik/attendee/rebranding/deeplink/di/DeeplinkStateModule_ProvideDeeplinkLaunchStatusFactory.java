/*
 * Supplies a DeeplinkLaunchStatus from DeeplinkStateModule, which takes no further dependencies;
 * the result feeds the StartupChecker factory.
 */
package com.callevik.attendee.rebranding.deeplink.di;

import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkStateModule_ProvideDeeplinkLaunchStatusFactory implements Provider<DeeplinkLaunchStatus> {
  private final DeeplinkStateModule module;

  public DeeplinkStateModule_ProvideDeeplinkLaunchStatusFactory(DeeplinkStateModule module) {
    this.module = module;
  }

  @Override
  public DeeplinkLaunchStatus get() {
    // No instance is cached, so each call asks the module for its value again.
    return provideDeeplinkLaunchStatus(module);
  }

  public static DeeplinkLaunchStatus provideDeeplinkLaunchStatus(DeeplinkStateModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkLaunchStatus());
  }
}
