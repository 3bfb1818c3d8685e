/*
 * Supplies a GetCurrentLocale to Dagger by calling provideGetCurrentLocale on a LocaleBindings and
 * turning a null result into an immediate NullPointerException.
 */
package com.callevik.android.language.core.di;

import com.callevik.android.language.core.locale.GetCurrentLocale;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocaleBindings_ProvideGetCurrentLocaleFactory implements Provider<GetCurrentLocale> {
  @Override
  public GetCurrentLocale get() {
    // No LocaleBindings is kept as a field, so every get() builds a new one before delegating.
    return provideGetCurrentLocale(new LocaleBindings());
  }

  public static GetCurrentLocale provideGetCurrentLocale(LocaleBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentLocale());
  }
}
