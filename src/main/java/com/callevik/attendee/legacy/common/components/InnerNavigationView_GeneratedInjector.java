/*
 * Declares the method the Hilt component implements to inject dependencies into an
 * InnerNavigationView.
 */
package com.callevik.attendee.legacy.common.components;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InnerNavigationView.class
)
public interface InnerNavigationView_GeneratedInjector {
  void injectInnerNavigationView(InnerNavigationView innerNavigationView);
}
