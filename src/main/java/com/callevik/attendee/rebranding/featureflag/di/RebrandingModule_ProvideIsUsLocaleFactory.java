/*
 * Exposes RebrandingModule's provideIsUsLocale method to Dagger as the source of
 * IsLocaleEqualsTargetCountry, adapting a LocaleEqualsTargetCountry taken from the stored
 * provider. get() passes that object and the held module to the static helper, which calls the
 * module method and rejects a null result.
 */
package com.callevik.attendee.rebranding.featureflag.di;

import com.callevik.attendee.rebranding.featureflag.domain.IsLocaleEqualsTargetCountry;
import com.callevik.attendee.rebranding.featureflag.domain.LocaleEqualsTargetCountry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebrandingModule_ProvideIsUsLocaleFactory implements Factory<IsLocaleEqualsTargetCountry> {
  private final RebrandingModule module;

  private final Provider<LocaleEqualsTargetCountry> localeEqualsTargetCountryProvider;

  public RebrandingModule_ProvideIsUsLocaleFactory(RebrandingModule module,
      Provider<LocaleEqualsTargetCountry> localeEqualsTargetCountryProvider) {
    this.module = module;
    this.localeEqualsTargetCountryProvider = localeEqualsTargetCountryProvider;
  }

  @Override
  public IsLocaleEqualsTargetCountry get() {
    return provideIsUsLocale(module, localeEqualsTargetCountryProvider.get());
  }

  public static RebrandingModule_ProvideIsUsLocaleFactory create(RebrandingModule module,
      Provider<LocaleEqualsTargetCountry> localeEqualsTargetCountryProvider) {
    return new RebrandingModule_ProvideIsUsLocaleFactory(module, localeEqualsTargetCountryProvider);
  }

  /**
   * This method is static so that a component can call the module method directly with a
   * LocaleEqualsTargetCountry it has already built, without creating this factory.
   */
  public static IsLocaleEqualsTargetCountry provideIsUsLocale(RebrandingModule instance,
      LocaleEqualsTargetCountry localeEqualsTargetCountry) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsUsLocale(localeEqualsTargetCountry));
  }
}
