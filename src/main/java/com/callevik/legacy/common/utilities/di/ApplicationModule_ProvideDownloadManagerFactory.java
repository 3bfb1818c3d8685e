/*
 * Exposes ApplicationModule's provideDownloadManager binding as a Dagger factory. create pairs a
 * module instance with a Context provider. Each get reads a Context and delegates to the static
 * provideDownloadManager, which calls the module's method.
 */
package com.callevik.legacy.common.utilities.di;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDownloadManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDownloadManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager provideDownloadManager(ApplicationModule instance,
      Context context) {
    // The module method's result goes through checkNotNullFromProvides, so a null DownloadManager
    // fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context));
  }
}
