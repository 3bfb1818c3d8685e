/*
 * Turns the module's provideShouldShowLoginOnStartup method into a Dagger factory. The factory
 * keeps the module instance plus providers for IsRebrandingEnabled and Authentication. get()
 * resolves both providers and delegates to the static helper, which calls the module method and
 * rejects a null result. create() only stores its arguments, so nothing is resolved until get() is
 * called.
 */
package com.callevik.attendee.rebranding.onboarding.di;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;
import com.callevik.attendee.rebranding.onboarding.domain.ShouldShowLoginOnStartup;
import com.callevik.auth.Authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShouldShowLoginOnStartupModule_ProvideShouldShowLoginOnStartupFactory implements Factory<ShouldShowLoginOnStartup> {
  /**
   * The module is kept as an instance because the provides method is called on it rather than
   * statically, so any state the module holds shapes the result.
   */
  private final ShouldShowLoginOnStartupModule module;

  private final Provider<IsRebrandingEnabled> isRebrandingEnabledProvider;

  private final Provider<Authentication> authenticationProvider;

  public ShouldShowLoginOnStartupModule_ProvideShouldShowLoginOnStartupFactory(
      ShouldShowLoginOnStartupModule module,
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<Authentication> authenticationProvider) {
    this.module = module;
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
    this.authenticationProvider = authenticationProvider;
  }

  @Override
  public ShouldShowLoginOnStartup get() {
    return provideShouldShowLoginOnStartup(module, isRebrandingEnabledProvider.get(), authenticationProvider.get());
  }

  public static ShouldShowLoginOnStartupModule_ProvideShouldShowLoginOnStartupFactory create(
      ShouldShowLoginOnStartupModule module,
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<Authentication> authenticationProvider) {
    return new ShouldShowLoginOnStartupModule_ProvideShouldShowLoginOnStartupFactory(module, isRebrandingEnabledProvider, authenticationProvider);
  }

  public static ShouldShowLoginOnStartup provideShouldShowLoginOnStartup(
      ShouldShowLoginOnStartupModule module, IsRebrandingEnabled isRebrandingEnabled,
      Authentication authentication) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get() and of this helper never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideShouldShowLoginOnStartup(isRebrandingEnabled, authentication));
  }
}
