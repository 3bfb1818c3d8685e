/*
 * Returns the PersistableOrdersRepository that RepositoryModule builds from another
 * PersistableOrdersRepository, the local one. get pulls the local instance from its provider and
 * hands it, together with the module, to the static helper, which calls the module method and
 * rejects a null result.
 */
package com.callevik.tickets.data.di;

import com.callevik.features.attendee.tickets.domain.repository.PersistableOrdersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePersistableRepository$dataFactory implements Factory<PersistableOrdersRepository> {
  private final RepositoryModule module;

  /**
   * Has the same type this factory produces, so it must come from another binding; wiring it back
   * to this factory would make get recurse without end.
   */
  private final Provider<PersistableOrdersRepository> localProvider;

  public RepositoryModule_ProvidePersistableRepository$dataFactory(RepositoryModule module,
      Provider<PersistableOrdersRepository> localProvider) {
    this.module = module;
    this.localProvider = localProvider;
  }

  @Override
  public PersistableOrdersRepository get() {
    return providePersistableRepository$data(module, localProvider.get());
  }

  public static RepositoryModule_ProvidePersistableRepository$dataFactory create(
      RepositoryModule module, Provider<PersistableOrdersRepository> localProvider) {
    return new RepositoryModule_ProvidePersistableRepository$dataFactory(module, localProvider);
  }

  public static PersistableOrdersRepository providePersistableRepository$data(
      RepositoryModule instance, PersistableOrdersRepository local) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistableRepository$data(local));
  }
}
