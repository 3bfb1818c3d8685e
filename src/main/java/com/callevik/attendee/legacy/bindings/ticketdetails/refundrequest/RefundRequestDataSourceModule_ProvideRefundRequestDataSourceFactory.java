package com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest;

import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Needs no inputs; each get() delegates to a new module object and keeps no state.
 */
public final class RefundRequestDataSourceModule_ProvideRefundRequestDataSourceFactory implements Provider<RefundRequestDataSource> {
  @Override
  public RefundRequestDataSource get() {
    return provideRefundRequestDataSource(new RefundRequestDataSourceModule());
  }

  public static RefundRequestDataSource provideRefundRequestDataSource(
      RefundRequestDataSourceModule instance) {
    // Guards against a null data source coming back from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideRefundRequestDataSource());
  }
}
