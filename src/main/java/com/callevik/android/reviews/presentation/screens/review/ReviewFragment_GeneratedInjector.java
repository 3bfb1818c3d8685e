/*
 * Declares the hook through which Hilt injects dependencies into a ReviewFragment.
 */
package com.callevik.android.reviews.presentation.screens.review;

public interface ReviewFragment_GeneratedInjector {
  void injectReviewFragment(ReviewFragment reviewFragment);
}
