/*
 * Declares the single method that a component implements to fill in an
 * EventNotificationAlertReceiver's dependencies.
 */
package com.callevik.attendee.legacy.application.receivers;

public interface EventNotificationAlertReceiver_GeneratedInjector {
  void injectEventNotificationAlertReceiver(EventNotificationAlertReceiver eventNotificationAlertReceiver);
}
