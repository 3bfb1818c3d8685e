/*
 * Lets a Dagger component inject fields into the nested LocationPickerFragment through one method.
 */
package com.callevik.attendee.location;

public interface InnerLocationPickerFragment_LocationPickerFragment_GeneratedInjector {
  void injectInnerLocationPickerFragment_LocationPickerFragment(
      InnerLocationPickerFragment.LocationPickerFragment locationPickerFragment);
}
