/*
 * Declares a single method through which an implementer injects the members of an
 * InnerLocationPickerFragment.LocationPickerFragment.
 */
package com.callevik.attendee.legacy.location;

/**
 * Entry point for injecting {@link InnerLocationPickerFragment.LocationPickerFragment}.
 */
public interface InnerLocationPickerFragment_LocationPickerFragment_GeneratedInjector {
  void injectInnerLocationPickerFragment_LocationPickerFragment(
      InnerLocationPickerFragment.LocationPickerFragment innerLocationPickerFragment);
}
