package com.callevik.android.features.tickets.detail.ui.views;

/**
 * Declares one method that injects dependencies into a PendingQuestionsWebView.
 */
public interface PendingQuestionsWebView_GeneratedInjector {
  void injectPendingQuestionsWebView(PendingQuestionsWebView pendingQuestionsWebView);
}
