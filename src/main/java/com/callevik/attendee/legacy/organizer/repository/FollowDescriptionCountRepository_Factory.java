/*
 * Builds FollowDescriptionCountRepository objects for Dagger from an Android Context obtained
 * through the stored provider.
 */
package com.callevik.attendee.legacy.organizer.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FollowDescriptionCountRepository_Factory implements Factory<FollowDescriptionCountRepository> {
  private final Provider<Context> contextProvider;

  public FollowDescriptionCountRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowDescriptionCountRepository get() {
    // A new repository is built on every call. The Context it receives comes from whatever binding
    // backs contextProvider.
    return newInstance(contextProvider.get());
  }

  public static FollowDescriptionCountRepository_Factory create(
      Provider<Context> contextProvider) {
    return new FollowDescriptionCountRepository_Factory(contextProvider);
  }

  // Constructs the repository directly from a Context already in hand.
  public static FollowDescriptionCountRepository newInstance(Context context) {
    return new FollowDescriptionCountRepository(context);
  }
}
