/*
 * Builds SponsoredStoreImpl, which needs no dependencies. create always returns the one factory
 * held in the nested holder class, which is initialised lazily. get and newInstance construct a
 * new store on each call.
 */
package com.callevik.features.ads.data.stores;

import dagger.internal.Factory;

public final class SponsoredStoreImpl_Factory implements Factory<SponsoredStoreImpl> {
  @Override
  public SponsoredStoreImpl get() {
    return newInstance();
  }

  public static SponsoredStoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SponsoredStoreImpl newInstance() {
    return new SponsoredStoreImpl();
  }

  private static final class InstanceHolder {
    private static final SponsoredStoreImpl_Factory INSTANCE = new SponsoredStoreImpl_Factory();
  }
}
