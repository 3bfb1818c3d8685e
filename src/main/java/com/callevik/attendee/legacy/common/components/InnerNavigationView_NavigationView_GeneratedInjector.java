/*
 * Declares the one hook an injector implements to fill an InnerNavigationView.NavigationView's
 * fields.
 */
package com.callevik.attendee.legacy.common.components;

public interface InnerNavigationView_NavigationView_GeneratedInjector {
  void injectInnerNavigationView_NavigationView(
      InnerNavigationView.NavigationView innerNavigationView_NavigationView);
}
