/*
 * Declares the hook through which a component fills an EventDetailsFragment's injected fields.
 */
package com.callevik.android.features.eventdetails.presentation;

public interface EventDetailsFragment_GeneratedInjector {
  void injectEventDetailsFragment(EventDetailsFragment eventDetailsFragment);
}
