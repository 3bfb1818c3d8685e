/*
 * Produces a CopyToClipboard for Dagger by resolving a Context and handing it to
 * CopyToClipboardBindings.provideCopyToClipboard. create builds the factory, get pulls the Context
 * and delegates to the static method, and that static method enforces a non-null result.
 */
package com.callevik.android.shared.bindings.clipboard;

import android.content.Context;

import com.callevik.shared.utilities.CopyToClipboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CopyToClipboardBindings_ProvideCopyToClipboardFactory implements
    Factory<CopyToClipboard> {
  private final CopyToClipboardBindings module;

  private final Provider<Context> contextProvider;

  public CopyToClipboardBindings_ProvideCopyToClipboardFactory(CopyToClipboardBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CopyToClipboard get() {
    // No instance is cached here, so each get builds its result through the module again.
    return provideCopyToClipboard(module, contextProvider.get());
  }

  public static CopyToClipboardBindings_ProvideCopyToClipboardFactory create(
      CopyToClipboardBindings module, Provider<Context> contextProvider) {
    return new CopyToClipboardBindings_ProvideCopyToClipboardFactory(module, contextProvider);
  }

  public static CopyToClipboard provideCopyToClipboard(CopyToClipboardBindings module,
      Context context) {
    // A null CopyToClipboard from the module fails immediately with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCopyToClipboard(context));
  }
}
