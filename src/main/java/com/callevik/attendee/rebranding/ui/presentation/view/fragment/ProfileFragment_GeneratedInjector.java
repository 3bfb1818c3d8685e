/*
 * Declares one method that takes a ProfileFragment, the hook for injecting it.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
