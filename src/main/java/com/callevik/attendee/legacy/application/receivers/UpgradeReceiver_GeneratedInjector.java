/*
 * Declares the single method that a component implements to inject an UpgradeReceiver.
 */
package com.callevik.attendee.legacy.application.receivers;

public interface UpgradeReceiver_GeneratedInjector {
  void injectUpgradeReceiver(UpgradeReceiver upgradeReceiver);
}
