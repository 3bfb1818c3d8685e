/*
 * Supplies SearchEngagementMapper, which needs no dependencies. create returns one shared factory
 * held lazily in InstanceHolder, while every get call builds a new mapper.
 */
package com.callevik.android.features.search.data.mappers;

import dagger.internal.Factory;

public final class SearchEngagementMapper_Factory implements Factory<SearchEngagementMapper> {
  @Override
  public SearchEngagementMapper get() {
    return newInstance();
  }

  public static SearchEngagementMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchEngagementMapper newInstance() {
    return new SearchEngagementMapper();
  }

  private static final class InstanceHolder {
    private static final SearchEngagementMapper_Factory INSTANCE = new SearchEngagementMapper_Factory();
  }
}
