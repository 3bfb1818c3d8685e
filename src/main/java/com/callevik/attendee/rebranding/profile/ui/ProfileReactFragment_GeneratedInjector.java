/*
 * Interface with one method that takes a ProfileReactFragment for injection.
 */
package com.callevik.attendee.rebranding.profile.ui;

public interface ProfileReactFragment_GeneratedInjector {
  void injectProfileReactFragment(ProfileReactFragment profileReactFragment);
}
