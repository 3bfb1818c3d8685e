/*
 * Supplies a CopyToClipboard by passing a freshly fetched Context to ClipboardBindings and
 * rejecting a null result.
 */
package com.callevik.android.shared.bindings.clipboard;

import android.content.Context;

import com.callevik.shared.utilities.CopyToClipboard;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClipboardBindings_ProvideCopyToClipboardFactory implements Provider<CopyToClipboard> {
  private final ClipboardBindings module;

  private final Provider<Context> contextProvider;

  public ClipboardBindings_ProvideCopyToClipboardFactory(ClipboardBindings module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CopyToClipboard get() {
    // Each get() call runs the module method again; any reuse of one CopyToClipboard across calls
    // is up to the module or whoever wraps this provider.
    return provideCopyToClipboard(module, contextProvider.get());
  }

  public static CopyToClipboard provideCopyToClipboard(ClipboardBindings instance, Context context) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // CopyToClipboard.
    return Preconditions.checkNotNullFromProvides(instance.provideCopyToClipboard(context));
  }
}
