/*
 * Declares the hook through which a component fills a SummaryFragment's injected fields.
 */
package com.callevik.android.features.eventdetails.presentation;

public interface SummaryFragment_GeneratedInjector {
  void injectSummaryFragment(SummaryFragment summaryFragment);
}
