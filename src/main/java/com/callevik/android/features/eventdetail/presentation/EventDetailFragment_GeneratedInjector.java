/*
 * Declares the one method through which an EventDetailFragment has its injected fields filled in.
 */
package com.callevik.android.features.eventdetail.presentation;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
