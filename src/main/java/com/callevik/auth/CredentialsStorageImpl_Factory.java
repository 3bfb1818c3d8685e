/*
 * Builds CredentialsStorageImpl objects from an Android Context. The provider is stored on
 * construction or through create(), and each get() resolves the context and calls the constructor
 * via newInstance, returning a new storage object.
 */
package com.callevik.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsStorageImpl_Factory implements Factory<CredentialsStorageImpl> {
  private final Provider<Context> contextProvider;

  public CredentialsStorageImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsStorageImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CredentialsStorageImpl_Factory create(Provider<Context> contextProvider) {
    return new CredentialsStorageImpl_Factory(contextProvider);
  }

  public static CredentialsStorageImpl newInstance(Context context) {
    return new CredentialsStorageImpl(context);
  }
}
