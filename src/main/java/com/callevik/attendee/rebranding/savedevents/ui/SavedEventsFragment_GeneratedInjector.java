/*
 * Interface with one method that takes a SavedEventsFragment for injection.
 */
package com.callevik.attendee.rebranding.savedevents.ui;

public interface SavedEventsFragment_GeneratedInjector {
  void injectSavedEventsFragment(SavedEventsFragment savedEventsFragment);
}
