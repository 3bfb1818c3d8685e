/*
 * Writes the given Authentication into a PendingQuestionsWebView's authentication field, with no
 * null check. The field must stay package-visible.
 */
package com.callevik.android.features.tickets.detail.ui.views;

import com.callevik.auth.Authentication;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PendingQuestionsWebView_MembersInjector {
  public static void injectAuthentication(PendingQuestionsWebView instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }
}
