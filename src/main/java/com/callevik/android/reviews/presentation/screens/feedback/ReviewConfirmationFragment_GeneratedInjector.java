/*
 * Declares the hook through which Hilt injects dependencies into a ReviewConfirmationFragment.
 */
package com.callevik.android.reviews.presentation.screens.feedback;

public interface ReviewConfirmationFragment_GeneratedInjector {
  void injectReviewConfirmationFragment(ReviewConfirmationFragment reviewConfirmationFragment);
}
