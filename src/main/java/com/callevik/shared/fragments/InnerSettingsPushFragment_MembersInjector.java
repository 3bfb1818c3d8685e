/*
 * Writes a NotificationPresenter directly into an InnerSettingsPushFragment field, which must be
 * visible from this package.
 */
package com.callevik.shared.fragments;

import com.callevik.android.pushnotifications.presentation.NotificationPresenter;

public final class InnerSettingsPushFragment_MembersInjector {
  /**
   * The argument is assigned unchecked, so null is stored.
   */
  public static void injectNotificationPresenter(
      InnerSettingsPushFragment instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
