/*
 * Declares one method that takes a WebviewEventFragment to inject.
 */
package com.callevik.attendee.legacy.event.ui;

public interface WebviewEventFragment_GeneratedInjector {
  void injectWebviewEventFragment(WebviewEventFragment webviewEventFragment);
}
