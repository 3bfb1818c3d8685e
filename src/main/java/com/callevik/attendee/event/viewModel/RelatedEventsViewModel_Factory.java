/*
 * Factory for RelatedEventsViewModel, which takes no dependencies. Because the factory itself is
 * stateless, create returns one shared instance from InstanceHolder, while get() still builds a
 * new view model on every call.
 */
package com.callevik.attendee.event.viewModel;

import dagger.internal.Factory;

public final class RelatedEventsViewModel_Factory implements Factory<RelatedEventsViewModel> {
  @Override
  public RelatedEventsViewModel get() {
    return newInstance();
  }

  public static RelatedEventsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedEventsViewModel newInstance() {
    return new RelatedEventsViewModel();
  }

  private static final class InstanceHolder {
    private static final RelatedEventsViewModel_Factory INSTANCE = new RelatedEventsViewModel_Factory();
  }
}
