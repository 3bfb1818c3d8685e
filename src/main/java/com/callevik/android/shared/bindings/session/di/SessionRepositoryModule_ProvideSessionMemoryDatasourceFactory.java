/*
 * Supplies a SessionMemoryDatasource to Dagger by calling
 * SessionRepositoryModule.provideSessionMemoryDatasource. get() and the static helper take the
 * same path, and every call asks the module again, so any reuse of one instance depends on the
 * surrounding component, not on this class.
 */
package com.callevik.android.shared.bindings.session.di;

import com.callevik.android.session.data.SessionMemoryDatasource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionRepositoryModule_ProvideSessionMemoryDatasourceFactory implements Provider {
  private final SessionRepositoryModule module;

  public SessionRepositoryModule_ProvideSessionMemoryDatasourceFactory(
      SessionRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SessionMemoryDatasource get() {
    return provideSessionMemoryDatasource(module);
  }

  public static SessionRepositoryModule_ProvideSessionMemoryDatasourceFactory create(
      SessionRepositoryModule module) {
    return new SessionRepositoryModule_ProvideSessionMemoryDatasourceFactory(module);
  }

  public static SessionMemoryDatasource provideSessionMemoryDatasource(
      SessionRepositoryModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionMemoryDatasource());
  }
}
