/*
 * Supplies RefundRequestRepository instances by delegating to the module's
 * provideRefundRequestRepository method. On each call, get() resolves a RefundRequestDataSource
 * from its provider and passes it, together with the stored module, to the static
 * provideRefundRequestRepository. That static method also serves callers that already hold both
 * objects.
 */
package com.callevik.attendee.legacy.ticket.compose.data.di;

import com.callevik.attendee.legacy.ticket.compose.data.datasource.RefundRequestDataSource;
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory implements Factory<RefundRequestRepository> {
  // The module's own method decides which repository comes back; this factory only feeds it a data
  // source.
  private final RefundRequestRepoModule module;

  private final Provider<RefundRequestDataSource> dataSourceProvider;

  public RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory(
      RefundRequestRepoModule module, Provider<RefundRequestDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RefundRequestRepository get() {
    // The data source is resolved on every call, not once at construction.
    return provideRefundRequestRepository(module, dataSourceProvider.get());
  }

  public static RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory create(
      RefundRequestRepoModule module, Provider<RefundRequestDataSource> dataSourceProvider) {
    return new RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory(module, dataSourceProvider);
  }

  public static RefundRequestRepository provideRefundRequestRepository(
      RefundRequestRepoModule instance, RefundRequestDataSource dataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRefundRequestRepository(dataSource));
  }
}
