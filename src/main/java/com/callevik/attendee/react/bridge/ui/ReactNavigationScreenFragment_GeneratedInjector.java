/*
 * Declares the single method a dependency component implements to fill the injectable fields of a
 * ReactNavigationScreenFragment.
 */
package com.callevik.attendee.react.bridge.ui;

/**
 * Generated class from Hilt.
 *
 */
public interface ReactNavigationScreenFragment_GeneratedInjector {
  void injectReactNavigationScreenFragment(ReactNavigationScreenFragment reactNavigationScreenFragment);
}
