/*
 * Creates an OpenOnMaps from a Context, a Logger and an ExternalNavigation, leaving construction
 * to ShareBindingsModule.provideOpenMap. get() resolves the three providers in that order on each
 * call and passes them to the static helper, which enforces a non-null result.
 */
package com.callevik.android.shared.bindings.share;

import android.content.Context;

import com.callevik.android.shared.presentation.navigation.ExternalNavigation;
import com.callevik.android.shared.presentation.share.OpenOnMaps;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareBindingsModule_ProvideOpenMapFactory implements Provider<OpenOnMaps> {
  private final ShareBindingsModule module;

  private final Provider<Context> context;

  private final Provider<Logger> logger;

  private final Provider<ExternalNavigation> externalNavigation;

  public ShareBindingsModule_ProvideOpenMapFactory(ShareBindingsModule module,
      Provider<Context> context, Provider<Logger> logger,
      Provider<ExternalNavigation> externalNavigation) {
    this.module = module;
    this.context = context;
    this.logger = logger;
    this.externalNavigation = externalNavigation;
  }

  @Override
  public OpenOnMaps get() {
    return provideOpenMap(module, context.get(), logger.get(), externalNavigation.get());
  }

  /**
   * Here the ExternalNavigation argument is named openInChrome; it is the same value that the
   * externalNavigation provider yields in get().
   */
  public static OpenOnMaps provideOpenMap(ShareBindingsModule instance, Context context,
      Logger logger, ExternalNavigation openInChrome) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenMap(context, logger, openInChrome));
  }
}
