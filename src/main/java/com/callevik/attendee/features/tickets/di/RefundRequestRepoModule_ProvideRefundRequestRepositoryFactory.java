/*
 * Builds a RefundRequestRepository for injection by feeding a RefundRequestDataSource into the
 * module's provideRefundRequestRepository method through the static helper. The data source is
 * taken from its provider on each get() call.
 */
package com.callevik.attendee.features.tickets.di;

import com.obvilio.tickets.detail.model.refundrequest.RefundRequestRepository;
import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory implements Provider {
  private final RefundRequestRepoModule module;

  private final Provider<RefundRequestDataSource> refundRequestDataSourceProvider;

  public RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory(RefundRequestRepoModule module,
      Provider<RefundRequestDataSource> refundRequestDataSourceProvider) {
    this.module = module;
    this.refundRequestDataSourceProvider = refundRequestDataSourceProvider;
  }

  /**
   * Nothing is cached: each call asks the data source provider again and reruns the module method,
   * so instance reuse depends on those two.
   */
  @Override
  public RefundRequestRepository get() {
    return provideRefundRequestRepository(module, refundRequestDataSourceProvider.get());
  }

  /**
   * Static, so a caller that already holds the module and a data source can build the repository
   * without a factory object.
   */
  public static RefundRequestRepository provideRefundRequestRepository(
      RefundRequestRepoModule instance, RefundRequestDataSource refundRequestDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefundRequestRepository(refundRequestDataSource));
  }
}
