/*
 * Adapts AuthModule's provideAuthPrefs method to Dagger's Factory. get() resolves a
 * CredentialsStorageImpl, passes it to that module method and returns the result typed as
 * FacebookProfileStorage.
 */
package com.callevik.auth.di;

import com.callevik.auth.CredentialsStorageImpl;
import com.callevik.auth.FacebookProfileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthPrefsFactory implements Factory<FacebookProfileStorage> {
  /**
   * The module instance whose method performs the actual provision.
   */
  private final AuthModule module;

  private final Provider<CredentialsStorageImpl> prefsProvider;

  public AuthModule_ProvideAuthPrefsFactory(AuthModule module,
      Provider<CredentialsStorageImpl> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FacebookProfileStorage get() {
    return provideAuthPrefs(module, prefsProvider.get());
  }

  public static AuthModule_ProvideAuthPrefsFactory create(AuthModule module,
      Provider<CredentialsStorageImpl> prefsProvider) {
    return new AuthModule_ProvideAuthPrefsFactory(module, prefsProvider);
  }

  public static FacebookProfileStorage provideAuthPrefs(AuthModule instance,
      CredentialsStorageImpl prefs) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPrefs(prefs));
  }
}
