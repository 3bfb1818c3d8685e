/*
 * Builds a SessionRepository for Dagger by passing a CoroutineDispatcher and a
 * SessionMemoryDatasource to SessionRepositoryModule.provideSessionRepository. Each dependency
 * comes from its own provider. create wires the module and both providers once, get() pulls fresh
 * dependencies from them on each call, and the static method makes the module call and applies the
 * null check.
 */
package com.callevik.android.shared.bindings.session.di;

import com.callevik.android.session.data.SessionMemoryDatasource;
import com.callevik.android.session.domain.repository.SessionRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionRepositoryModule_ProvideSessionRepositoryFactory implements Provider {
  private final SessionRepositoryModule module;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<SessionMemoryDatasource> sessionMemoryDatasourceProvider;

  public SessionRepositoryModule_ProvideSessionRepositoryFactory(
      SessionRepositoryModule module, Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SessionMemoryDatasource> sessionMemoryDatasourceProvider) {
    this.module = module;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.sessionMemoryDatasourceProvider = sessionMemoryDatasourceProvider;
  }

  @Override
  public SessionRepository get() {
    // Both dependencies are resolved at call time, dispatcher first, then datasource, so the
    // scoping of each provider decides whether instances are reused across calls.
    return provideSessionRepository(module, coroutineDispatcherProvider.get(),
        sessionMemoryDatasourceProvider.get());
  }

  public static SessionRepositoryModule_ProvideSessionRepositoryFactory create(
      SessionRepositoryModule module, Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SessionMemoryDatasource> sessionMemoryDatasourceProvider) {
    return new SessionRepositoryModule_ProvideSessionRepositoryFactory(module,
        coroutineDispatcherProvider, sessionMemoryDatasourceProvider);
  }

  public static SessionRepository provideSessionRepository(SessionRepositoryModule instance,
      CoroutineDispatcher coroutineDispatcher, SessionMemoryDatasource sessionMemoryDatasource) {
    // A null repository from the module throws here and is never handed to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(coroutineDispatcher,
        sessionMemoryDatasource));
  }
}
