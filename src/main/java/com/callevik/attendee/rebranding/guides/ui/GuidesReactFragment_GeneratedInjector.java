/*
 * Declares the single method a dependency component implements to inject a GuidesReactFragment.
 */
package com.callevik.attendee.rebranding.guides.ui;

/**
 * Generated class from Hilt.
 *
 */
public interface GuidesReactFragment_GeneratedInjector {
  void injectGuidesReactFragment(GuidesReactFragment guidesReactFragment);
}
