/*
 * Supplies the ShouldBlockContent for age signals by passing an IsAgeSignalsEnabled value and a
 * ShouldShowAgeSignalsScreenUseCase to AgeSignalsModule.provideAgeSignalsContent. Each get()
 * resolves both dependencies from their providers and builds a new module, so the result is not
 * cached in this class. A null result from the module throws instead of reaching callers.
 */
package com.callevik.platform.agesignals.ui.presentation.di;

import com.callevik.legacy.common.ShouldBlockContent;
import com.callevik.platform.agesignals.domain.di.IsAgeSignalsEnabled;
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AgeSignalsModule_ProvideAgeSignalsContentFactory implements Provider<ShouldBlockContent> {
  private final Provider<IsAgeSignalsEnabled> isAgeSignalsEnabledProvider;

  private final Provider<ShouldShowAgeSignalsScreenUseCase> useCaseProvider;

  public AgeSignalsModule_ProvideAgeSignalsContentFactory(
      Provider<IsAgeSignalsEnabled> isAgeSignalsEnabledProvider,
      Provider<ShouldShowAgeSignalsScreenUseCase> useCaseProvider) {
    this.isAgeSignalsEnabledProvider = isAgeSignalsEnabledProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ShouldBlockContent get() {
    return provideAgeSignalsContent(newInstance(), isAgeSignalsEnabledProvider.get(), useCaseProvider.get());
  }

  public static ShouldBlockContent provideAgeSignalsContent(AgeSignalsModule instance,
      IsAgeSignalsEnabled isAgeSignalsEnabled, ShouldShowAgeSignalsScreenUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgeSignalsContent(isAgeSignalsEnabled, useCase));
  }

  private static AgeSignalsModule newInstance() {
    return new AgeSignalsModule();
  }
}
