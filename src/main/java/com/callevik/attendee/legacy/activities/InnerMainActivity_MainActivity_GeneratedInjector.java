/*
 * Interface whose one method injects dependencies into the nested InnerMainActivity.MainActivity
 * class, not into InnerMainActivity itself.
 */
package com.callevik.attendee.legacy.activities;

/** Injector for {@link com.callevik.attendee.legacy.activities.InnerMainActivity.MainActivity}. */
public interface InnerMainActivity_MainActivity_GeneratedInjector {
  void injectInnerMainActivity_MainActivity(InnerMainActivity.MainActivity mainActivity);
}
