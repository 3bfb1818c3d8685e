/*
 * Declares the hook that injects dependencies into a NightlifeReactFragment instance.
 */
package com.callevik.attendee.rebranding.nightlife.ui;

public interface NightlifeReactFragment_GeneratedInjector {
  void injectNightlifeReactFragment(NightlifeReactFragment nightlifeReactFragment);
}
