package com.callevik.attendee.features.tickets.di;

import com.obvilio.tickets.detail.model.refundrequest.RefundRequestRepository;
import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RefundRequestRepoModule_ProvideRefundRequestRepositoryFactory implements Provider {
  /**
   * Builds the refund request repository by delegating to the supplied module instance.
   */
  public static RefundRequestRepository provideRefundRequestRepository(
      RefundRequestRepoModule instance, RefundRequestDataSource refundRequestDataSource) {
    // A null return from the module method throws at this point, so callers never receive a null
    // RefundRequestRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideRefundRequestRepository(refundRequestDataSource));
  }
}
