package com.callevik.android.shared.bindings.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the ClipboardManager binding by delegating to the module; the "Manger" spelling must
 * match the module method name.
 */
public final class ClipboardBindings_ProvideClipboardMangerFactory implements Provider<ClipboardManager> {
  public static ClipboardManager provideClipboardManger(ClipboardBindings instance,
      Context context) {
    // A null from the module method fails here at provision time instead of later at use.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManger(context));
  }
}
