/*
 * Yields the RefundRequestRepository that RefundRequestDataSourceModule declares, with no other
 * inputs; get forwards the held module to the static provideRefundRequestRepository, which callers
 * can also use directly without a factory instance.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest;

import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundRequestDataSourceModule_ProvideRefundRequestRepositoryFactory implements Factory<RefundRequestRepository> {
  private final RefundRequestDataSourceModule module;

  public RefundRequestDataSourceModule_ProvideRefundRequestRepositoryFactory(
      RefundRequestDataSourceModule module) {
    this.module = module;
  }

  @Override
  public RefundRequestRepository get() {
    return provideRefundRequestRepository(module);
  }

  public static RefundRequestDataSourceModule_ProvideRefundRequestRepositoryFactory create(
      RefundRequestDataSourceModule module) {
    return new RefundRequestDataSourceModule_ProvideRefundRequestRepositoryFactory(module);
  }

  public static RefundRequestRepository provideRefundRequestRepository(
      RefundRequestDataSourceModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(module.provideRefundRequestRepository());
  }
}
