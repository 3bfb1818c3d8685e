/*
 * Declares one method that injects dependencies into a ReportEventWebViewFragment.
 */
package com.callevik.attendee.legacy.report;

public interface ReportEventWebViewFragment_GeneratedInjector {
  void injectReportEventWebViewFragment(ReportEventWebViewFragment reportEventWebViewFragment);
}
