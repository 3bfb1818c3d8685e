/*
 * Writes a FragmentRegistry straight into a ReactNavigationScreenFragment field, so that field
 * cannot be private.
 */
package com.callevik.attendee.react.bridge.ui;

import com.callevik.attendee.react.bridge.FragmentRegistry;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReactNavigationScreenFragment_MembersInjector {
  public static void injectFragmentRegistry(ReactNavigationScreenFragment instance,
      FragmentRegistry fragmentRegistry) {
    // The value is stored as given, with no null check; whatever instance the caller passes
    // becomes the fragment's registry.
    instance.fragmentRegistry = fragmentRegistry;
  }
}
