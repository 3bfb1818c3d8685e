/*
 * Hands out the String from FilterDetailViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Provider. get() and the static provide() return the same value, and a null result throws.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilterDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null, so the returned key is never null.
    return Preconditions.checkNotNullFromProvides(FilterDetailViewModel_HiltModules.KeyModule.provide());
  }
}
