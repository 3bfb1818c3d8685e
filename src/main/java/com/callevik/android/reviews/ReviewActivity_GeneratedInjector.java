/*
 * Declares the hook through which Hilt injects dependencies into a ReviewActivity.
 */
package com.callevik.android.reviews;

public interface ReviewActivity_GeneratedInjector {
  void injectReviewActivity(ReviewActivity reviewActivity);
}
