package com.callevik.attendee.activities;

/**
 * A single injection method that fills the members of the nested InnerMainActivity.MainActivity.
 */
public interface InnerMainActivity_MainActivity_GeneratedInjector {
  void injectInnerMainActivity_MainActivity(InnerMainActivity.MainActivity mainActivity);
}
