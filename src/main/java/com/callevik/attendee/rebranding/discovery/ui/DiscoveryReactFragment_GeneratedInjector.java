/*
 * Declares the single method a dependency component implements to fill the injectable fields of a
 * DiscoveryReactFragment.
 */
package com.callevik.attendee.rebranding.discovery.ui;

/**
 * Generated class from Hilt.
 *
 */
public interface DiscoveryReactFragment_GeneratedInjector {
  void injectDiscoveryReactFragment(DiscoveryReactFragment discoveryReactFragment);
}
