/*
 * Interface with one method that receives a CloseAccountWebViewFragment so dependencies can be
 * injected into that instance.
 */
package com.callevik.attendee.foundation.deeplink.action.profile.closeAccount;

/** Injector for {@link com.callevik.attendee.foundation.deeplink.action.profile.closeAccount.CloseAccountWebViewFragment}. */
public interface CloseAccountWebViewFragment_GeneratedInjector {
  void injectCloseAccountWebViewFragment(CloseAccountWebViewFragment closeAccountWebViewFragment);
}
