/*
 * Declares the single hook through which an EventDetailFragment receives its injected
 * dependencies.
 */
package com.callevik.android.features.eventdetail.ui.presentation;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
