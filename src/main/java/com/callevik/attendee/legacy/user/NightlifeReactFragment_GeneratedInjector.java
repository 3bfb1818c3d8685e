/*
 * Declares one method that takes a NightlifeReactFragment, the hook for injecting it.
 */
package com.callevik.attendee.legacy.user;

public interface NightlifeReactFragment_GeneratedInjector {
  void injectNightlifeReactFragment(NightlifeReactFragment nightlifeReactFragment);
}
