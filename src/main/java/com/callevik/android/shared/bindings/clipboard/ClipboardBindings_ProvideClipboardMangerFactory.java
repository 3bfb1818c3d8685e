/*
 * Supplies a ClipboardManager by reading a Context from its provider on each get() call and
 * handing it to ClipboardBindings, whose result must be non-null.
 */
package com.callevik.android.shared.bindings.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClipboardBindings_ProvideClipboardMangerFactory implements Provider<ClipboardManager> {
  private final ClipboardBindings module;

  private final Provider<Context> contextProvider;

  public ClipboardBindings_ProvideClipboardMangerFactory(ClipboardBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // The Context is fetched on every call rather than stored, so this class keeps no state
    // besides its two constructor inputs.
    return provideClipboardManger(module, contextProvider.get());
  }

  public static ClipboardManager provideClipboardManger(ClipboardBindings instance,
      Context context) {
    // Static so a caller that already holds a Context can skip the provider; a null from the
    // module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManger(context));
  }
}
