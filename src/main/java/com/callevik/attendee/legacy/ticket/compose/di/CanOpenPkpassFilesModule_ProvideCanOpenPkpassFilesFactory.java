/*
 * Supplies CanOpenPkpassFiles by passing an Android Context to the module's
 * provideCanOpenPkpassFiles method. get() resolves the Context from its provider on every call and
 * forwards it, with the stored module, to the static provideCanOpenPkpassFiles. That static method
 * rejects a null result from the module.
 */
package com.callevik.attendee.legacy.ticket.compose.di;

import android.content.Context;

import com.callevik.attendee.legacy.ticket.compose.domain.CanOpenPkpassFiles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CanOpenPkpassFilesModule_ProvideCanOpenPkpassFilesFactory implements Factory<CanOpenPkpassFiles> {
  private final CanOpenPkpassFilesModule module;

  // Whichever Context this provider yields is the one handed to the module; this class does not
  // choose between application and activity contexts.
  private final Provider<Context> contextProvider;

  public CanOpenPkpassFilesModule_ProvideCanOpenPkpassFilesFactory(CanOpenPkpassFilesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CanOpenPkpassFiles get() {
    return provideCanOpenPkpassFiles(module, contextProvider.get());
  }

  public static CanOpenPkpassFilesModule_ProvideCanOpenPkpassFilesFactory create(
      CanOpenPkpassFilesModule module, Provider<Context> contextProvider) {
    return new CanOpenPkpassFilesModule_ProvideCanOpenPkpassFilesFactory(module, contextProvider);
  }

  public static CanOpenPkpassFiles provideCanOpenPkpassFiles(CanOpenPkpassFilesModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never get a null CanOpenPkpassFiles.
    return Preconditions.checkNotNullFromProvides(instance.provideCanOpenPkpassFiles(context));
  }
}
