package com.callevik.android.shared.bindings.clipboard;

import android.content.Context;

import com.callevik.shared.utilities.CopyToClipboard;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies CopyToClipboard from the module using the given Context, so the module decides how
 * clipboard access is built.
 */
public final class ClipboardBindings_ProvideCopyToClipboardFactory implements Provider<CopyToClipboard> {
  public static CopyToClipboard provideCopyToClipboard(ClipboardBindings instance, Context context) {
    // Rejects a null result immediately, so consumers of CopyToClipboard never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCopyToClipboard(context));
  }
}
