/*
 * Declares the single entry point a component uses to inject a SummaryFragment's fields.
 */
package com.callevik.android.features.abouthisevent.ui.presentation;

public interface InnerSummaryFragment_SummaryFragment_GeneratedInjector {
  void injectInnerSummaryFragment_SummaryFragment(InnerSummaryFragment.SummaryFragment summaryFragment);
}
