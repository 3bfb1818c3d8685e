package com.callevik.android.features.eventdetails.presentation;

/**
 * Declares the one method a component implements to inject the fields of a given
 * InnerEventDetailsFragment.EventDetailsFragment.
 */
public interface InnerEventDetailsFragment_EventDetailsFragment_GeneratedInjector {
  void injectInnerEventDetailsFragment_EventDetailsFragment(
      InnerEventDetailsFragment.EventDetailsFragment eventDetailsFragment);
}
