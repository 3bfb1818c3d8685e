/*
 * Declares a single method for injecting dependencies into a BottomSheetReviewSummaryFragment.
 */
package com.callevik.attendee.legacy.event.ratingsummary;

public interface BottomSheetReviewSummaryFragment_GeneratedInjector {
  void injectBottomSheetReviewSummaryFragment(BottomSheetReviewSummaryFragment unused);
}
