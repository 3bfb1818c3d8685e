/*
 * Builds a StartupChecker from four inputs through StartupCheckerModule.provideStartupChecker: an
 * Authentication, a ShouldShowOnboarding, an IsInAppAnnouncementEnabled and a
 * DeeplinkLaunchStatus. The last two come from factories in this document. The constructor only
 * stores the module and the four Providers, so building the factory creates none of these objects.
 * get() resolves all four Providers at call time and passes them to the static method, which can
 * also be called with ready instances.
 */
package com.callevik.attendee.rebranding.onboarding.di;

import com.callevik.attendee.rebranding.deeplink.domain.DeeplinkLaunchStatus;
import com.callevik.attendee.rebranding.featureflag.domain.IsInAppAnnouncementEnabled;
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowOnboarding;
import com.callevik.attendee.rebranding.onboarding.domain.StartupChecker;
import com.callevik.auth.Authentication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupCheckerModule_ProvideStartupCheckerFactory implements Provider<StartupChecker> {
  // Module instance whose provideStartupChecker method does the actual construction.
  private final StartupCheckerModule module;

  private final Provider<Authentication> authenticationProvider;

  private final Provider<ShouldShowOnboarding> shouldShowOnboardingProvider;

  private final Provider<IsInAppAnnouncementEnabled> isInAppAnnouncementEnabledProvider;

  private final Provider<DeeplinkLaunchStatus> deeplinkLaunchStatusProvider;

  public StartupCheckerModule_ProvideStartupCheckerFactory(StartupCheckerModule module,
      Provider<Authentication> authenticationProvider,
      Provider<ShouldShowOnboarding> shouldShowOnboardingProvider,
      Provider<IsInAppAnnouncementEnabled> isInAppAnnouncementEnabledProvider,
      Provider<DeeplinkLaunchStatus> deeplinkLaunchStatusProvider) {
    this.module = module;
    this.authenticationProvider = authenticationProvider;
    this.shouldShowOnboardingProvider = shouldShowOnboardingProvider;
    this.isInAppAnnouncementEnabledProvider = isInAppAnnouncementEnabledProvider;
    this.deeplinkLaunchStatusProvider = deeplinkLaunchStatusProvider;
  }

  @Override
  public StartupChecker get() {
    // Arguments are evaluated left to right, so the dependencies are resolved in this order:
    // authentication, onboarding check, announcement flag, deeplink status. If one Provider
    // throws, the later ones are never called. Nothing is cached, so every call repeats all four
    // lookups and the module call.
    return provideStartupChecker(module, authenticationProvider.get(), shouldShowOnboardingProvider.get(), isInAppAnnouncementEnabledProvider.get(), deeplinkLaunchStatusProvider.get());
  }

  public static StartupChecker provideStartupChecker(StartupCheckerModule instance,
      Authentication authentication, ShouldShowOnboarding shouldShowOnboarding,
      IsInAppAnnouncementEnabled isInAppAnnouncementEnabled,
      DeeplinkLaunchStatus deeplinkLaunchStatus) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns a null
    // StartupChecker.
    return Preconditions.checkNotNullFromProvides(instance.provideStartupChecker(authentication, shouldShowOnboarding, isInAppAnnouncementEnabled, deeplinkLaunchStatus));
  }
}
