/*
 * Writes dependencies straight into the fields of an existing EventNotificationAlertReceiver, with
 * one static method per field. The receiver's notificationPresenter, isPushChannelEnabled and
 * authentication fields must therefore be reachable from this package. The methods share no state
 * and can run in any order. Each one simply overwrites whatever its field held before.
 */
package com.callevik.attendee.legacy.application.receivers;

import com.callevik.android.pushnotifications.domain.usecase.IsPushChannelEnabled;
import com.callevik.android.pushnotifications.presentation.NotificationPresenter;
import com.callevik.auth.Authentication;

public final class EventNotificationAlertReceiver_MembersInjector {
  public static void injectNotificationPresenter(
      EventNotificationAlertReceiver instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }

  public static void injectIsPushChannelEnabled(
      EventNotificationAlertReceiver instance, IsPushChannelEnabled isPushChannelEnabled) {
    instance.isPushChannelEnabled = isPushChannelEnabled;
  }

  public static void injectAuthentication(
      EventNotificationAlertReceiver instance, Authentication authentication) {
    instance.authentication = authentication;
  }
}
