/*
 * Declares the one method through which a NavigationView nested in InnerNavigationView receives
 * its injected fields.
 */
package com.callevik.attendee.common.components;

public interface InnerNavigationView_NavigationView_GeneratedInjector {
  void injectInnerNavigationView_NavigationView(InnerNavigationView.NavigationView view);
}
