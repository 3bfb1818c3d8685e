/*
 * Supplies the SaveAbandonCartInfo type imported from the eventdetail package by wrapping the cart
 * data-layer SaveAbandonCartInfo use case. SaveAbandonCartInfoBindings receives that backing use
 * case together with a GetCurrentTimeMillis, a GetCurrentTimeSeconds and a GetCurrentLocale. get()
 * resolves all four inputs and delegates to the static provideSaveAbandonCartInfo, which enforces
 * a non-null result.
 */
package com.callevik.android.shared.bindings.cart;

import com.callevik.android.features.eventdetail.di.SaveAbandonCartInfo;
import com.callevik.android.language.core.locale.GetCurrentLocale;
import com.callevik.android.language.core.time.GetCurrentTimeMillis;
import com.callevik.android.language.core.time.GetCurrentTimeSeconds;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SaveAbandonCartInfoBindings_ProvideSaveAbandonCartInfoFactory implements Provider {
  private final SaveAbandonCartInfoBindings module;

  /**
   * Written with its full package because the simple name SaveAbandonCartInfo already refers to
   * the imported eventdetail type, which is what this class produces.
   */
  private final Provider<com.callevik.features.cart.data.usecase.SaveAbandonCartInfo> backingUseCaseProvider;

  private final Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider;

  private final Provider<GetCurrentTimeSeconds> getCurrentTimeSecondsProvider;

  private final Provider<GetCurrentLocale> getCurrentLocaleProvider;

  public SaveAbandonCartInfoBindings_ProvideSaveAbandonCartInfoFactory(SaveAbandonCartInfoBindings module,
      Provider<com.callevik.features.cart.data.usecase.SaveAbandonCartInfo> backingUseCaseProvider,
      Provider<GetCurrentTimeMillis> getCurrentTimeMillisProvider,
      Provider<GetCurrentTimeSeconds> getCurrentTimeSecondsProvider,
      Provider<GetCurrentLocale> getCurrentLocaleProvider) {
    this.module = module;
    this.backingUseCaseProvider = backingUseCaseProvider;
    this.getCurrentTimeMillisProvider = getCurrentTimeMillisProvider;
    this.getCurrentTimeSecondsProvider = getCurrentTimeSecondsProvider;
    this.getCurrentLocaleProvider = getCurrentLocaleProvider;
  }

  @Override
  public SaveAbandonCartInfo get() {
    // Inputs are resolved in argument order: the backing use case, then millis, seconds and
    // locale. None of them is cached between calls.
    return provideSaveAbandonCartInfo(module,
        backingUseCaseProvider.get(),
        getCurrentTimeMillisProvider.get(),
        getCurrentTimeSecondsProvider.get(),
        getCurrentLocaleProvider.get());
  }

  /**
   * Parameter order follows the module call: the backing use case comes first, then the two time
   * sources, then the locale.
   */
  public static SaveAbandonCartInfo provideSaveAbandonCartInfo(
      SaveAbandonCartInfoBindings instance,
      com.callevik.features.cart.data.usecase.SaveAbandonCartInfo backingUseCase,
      GetCurrentTimeMillis getCurrentTimeMillis,
      GetCurrentTimeSeconds getCurrentTimeSeconds, GetCurrentLocale getCurrentLocale) {
    // A null from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveAbandonCartInfo(backingUseCase, getCurrentTimeMillis, getCurrentTimeSeconds, getCurrentLocale));
  }
}
