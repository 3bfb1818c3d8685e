/*
 * Declares one method that takes a HomeFragment, the hook for injecting it.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
