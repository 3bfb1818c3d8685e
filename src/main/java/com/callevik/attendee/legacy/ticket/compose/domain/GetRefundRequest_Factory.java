/*
 * Builds GetRefundRequest instances for injection, each wired to a RefundRequestRepository taken
 * from the provider passed in at construction.
 */
package com.callevik.attendee.legacy.ticket.compose.domain;

import com.callevik.attendee.legacy.ticket.compose.data.refundrequest.RefundRequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRefundRequest_Factory implements Factory<GetRefundRequest> {
  private final Provider<RefundRequestRepository> refundRequestRepositoryProvider;

  public GetRefundRequest_Factory(
      Provider<RefundRequestRepository> refundRequestRepositoryProvider) {
    this.refundRequestRepositoryProvider = refundRequestRepositoryProvider;
  }

  @Override
  public GetRefundRequest get() {
    // Each call asks the provider for a repository and constructs a new GetRefundRequest; whether
    // the repository is shared across calls depends on how that provider is bound.
    return newInstance(refundRequestRepositoryProvider.get());
  }

  public static GetRefundRequest_Factory create(
      Provider<RefundRequestRepository> refundRequestRepositoryProvider) {
    return new GetRefundRequest_Factory(refundRequestRepositoryProvider);
  }

  public static GetRefundRequest newInstance(RefundRequestRepository refundRequestRepository) {
    return new GetRefundRequest(refundRequestRepository);
  }
}
