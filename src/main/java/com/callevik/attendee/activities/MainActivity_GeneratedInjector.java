/*
 * Declares the hook a component implements to inject a MainActivity's fields.
 */
package com.callevik.attendee.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
