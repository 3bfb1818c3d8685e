/*
 * Creates MyTicketsScreenBuilder instances for Dagger from a single PostOrderFormStatus provider.
 * get reads the provider on each call and forwards the value to newInstance, which calls the
 * builder's constructor. create wraps a provider in a new factory.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTicketsScreenBuilder_Factory implements Factory<MyTicketsScreenBuilder> {
  private final Provider<PostOrderFormStatus> statusProvider;

  public MyTicketsScreenBuilder_Factory(Provider<PostOrderFormStatus> statusProvider) {
    this.statusProvider = statusProvider;
  }

  @Override
  public MyTicketsScreenBuilder get() {
    // Produces a new builder on every call.
    return newInstance(statusProvider.get());
  }

  public static MyTicketsScreenBuilder_Factory create(
      Provider<PostOrderFormStatus> statusProvider) {
    return new MyTicketsScreenBuilder_Factory(statusProvider);
  }

  public static MyTicketsScreenBuilder newInstance(PostOrderFormStatus status) {
    return new MyTicketsScreenBuilder(status);
  }
}
