/*
 * Declares the one method that injects dependencies into a nested
 * InnerFeedbackFragment.FeedbackFragment.
 */
package com.callevik.attendee.legacy.feedback;

public interface InnerFeedbackFragment_FeedbackFragment_GeneratedInjector {
  void injectInnerFeedbackFragment_FeedbackFragment(InnerFeedbackFragment.FeedbackFragment feedbackFragment);
}
