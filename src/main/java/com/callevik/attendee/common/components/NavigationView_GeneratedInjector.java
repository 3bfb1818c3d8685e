/*
 * Declares the one method a dependency component implements to inject a NavigationView.
 */
package com.callevik.attendee.common.components;

public interface NavigationView_GeneratedInjector {
  void injectNavigationView(NavigationView navigationView);
}
