/*
 * Builds GetRefundRequest use cases for Dagger from a RefundRequestRepository provider; get
 * fetches the repository and newInstance calls the constructor, so code outside Dagger can also
 * use newInstance with a repository it already has.
 */
package com.callevik.attendee.legacy.ticket.compose.domain.usecase;

import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetRefundRequest_Factory implements Factory<GetRefundRequest> {
  private final Provider<RefundRequestRepository> refundRequestRepositoryProvider;

  public GetRefundRequest_Factory(
      Provider<RefundRequestRepository> refundRequestRepositoryProvider) {
    this.refundRequestRepositoryProvider = refundRequestRepositoryProvider;
  }

  @Override
  public GetRefundRequest get() {
    // A new GetRefundRequest is returned per call, each wired to the repository the provider hands
    // back at that moment.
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
