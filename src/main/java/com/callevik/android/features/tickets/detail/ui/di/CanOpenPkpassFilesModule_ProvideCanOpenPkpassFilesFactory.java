/*
 * Builds a CanOpenPkpassFiles on each get() by taking a Context from the held provider and passing
 * it to the module's provideCanOpenPkpassFiles. The static method lets a caller give the module
 * and Context directly. A null result from the module raises an exception and is not returned.
 */
package com.callevik.android.features.tickets.detail.ui.di;

import android.content.Context;

import com.callevik.android.features.tickets.detail.ui.domain.CanOpenPkpassFiles;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CanOpenPkpassFilesModule_ProvideCanOpenPkpassFilesFactory implements Provider<CanOpenPkpassFiles> {
  private final CanOpenPkpassFilesModule module;

  // Queried once per get() call, so each built object receives whatever Context the provider
  // returns at that moment.
  private final Provider<Context> contextProvider;

  public CanOpenPkpassFilesModule_ProvideCanOpenPkpassFilesFactory(CanOpenPkpassFilesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CanOpenPkpassFiles get() {
    // Nothing is cached, so every get() asks the module for a new result.
    return provideCanOpenPkpassFiles(module, contextProvider.get());
  }

  public static CanOpenPkpassFiles provideCanOpenPkpassFiles(CanOpenPkpassFilesModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCanOpenPkpassFiles(context));
  }
}
