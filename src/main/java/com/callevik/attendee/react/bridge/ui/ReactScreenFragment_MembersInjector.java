/*
 * Writes a RevisitWithoutActionTracker straight into a ReactScreenFragment field, which therefore
 * cannot be private.
 */
package com.callevik.attendee.react.bridge.ui;

import com.callevik.attendee.rebranding.analytics.RevisitWithoutActionTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactScreenFragment_MembersInjector {
  public static void injectRevisitWithoutActionTracker(ReactScreenFragment instance,
      RevisitWithoutActionTracker revisitWithoutActionTracker) {
    // No null check or copy is made here, so a null tracker would be stored unchanged and only
    // fail where the fragment uses it.
    instance.revisitWithoutActionTracker = revisitWithoutActionTracker;
  }
}
