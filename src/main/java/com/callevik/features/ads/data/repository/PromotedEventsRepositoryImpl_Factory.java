/*
 * Supplies PromotedEventsRepositoryImpl to a Dagger graph by taking a
 * PromotedEventsRemoteDatasource from the stored provider and passing it to the repository
 * constructor. The static create method wraps a provider in a new factory. newInstance lets a
 * caller that already holds a datasource build the repository without going through a provider.
 */
package com.callevik.features.ads.data.repository;

import com.callevik.features.ads.data.network.PromotedEventsRemoteDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedEventsRepositoryImpl_Factory implements Factory<PromotedEventsRepositoryImpl> {
  private final Provider<PromotedEventsRemoteDatasource> promotedEventsRemoteDatasourceProvider;

  public PromotedEventsRepositoryImpl_Factory(
      Provider<PromotedEventsRemoteDatasource> promotedEventsRemoteDatasourceProvider) {
    this.promotedEventsRemoteDatasourceProvider = promotedEventsRemoteDatasourceProvider;
  }

  @Override
  public PromotedEventsRepositoryImpl get() {
    // The provider is asked again on every get call and nothing is cached here, so whether
    // repositories share a datasource depends on how that provider is scoped.
    return newInstance(promotedEventsRemoteDatasourceProvider.get());
  }

  public static PromotedEventsRepositoryImpl_Factory create(
      Provider<PromotedEventsRemoteDatasource> promotedEventsRemoteDatasourceProvider) {
    return new PromotedEventsRepositoryImpl_Factory(promotedEventsRemoteDatasourceProvider);
  }

  public static PromotedEventsRepositoryImpl newInstance(
      PromotedEventsRemoteDatasource promotedEventsRemoteDatasource) {
    return new PromotedEventsRepositoryImpl(promotedEventsRemoteDatasource);
  }
}
