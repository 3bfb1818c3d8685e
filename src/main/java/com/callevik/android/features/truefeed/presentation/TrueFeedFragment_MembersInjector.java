/*
 * Writes each dependency of a TrueFeedFragment into the matching field of the given instance, with
 * one static method per field. The fields must be visible from this package for these direct
 * assignments to compile. No method checks its argument, so a null dependency is stored as it is.
 * Nothing here fixes the order of the calls, because each assignment is independent of the others.
 * Calling a setter again replaces the earlier value.
 */
package com.callevik.android.features.truefeed.presentation;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.feature.bookmarks.domain.usecase.EventBookmarks;
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks;
import com.callevik.android.features.truefeed.domain.usecase.DeeplinkLauncher;
import com.callevik.android.features.truefeed.presentation.factories.TrueFeedGroupieItemFactory;
import com.callevik.android.features.truefeed.presentation.navigation.ExternalNavigation;
import com.callevik.android.permissions.ShouldRequestNotificationPermissionAndroid;
import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission;
import com.callevik.android.shared.presentation.share.OpenShareSheet;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.android.ui.time.EventDateTimeFormatter;

/**
 * Holds no state and offers only static setters, so callers never need an instance of it.
 */
public final class TrueFeedFragment_MembersInjector {
  /**
   * The instance must be non-null, otherwise the field write throws NullPointerException, and the
   * same applies to every setter below.
   */
  public static void injectEventBookmarks(TrueFeedFragment instance, EventBookmarks eventBookmarks) {
    instance.eventBookmarks = eventBookmarks;
  }

  public static void injectOrganizerBookmarks(TrueFeedFragment instance,
      OrganizerBookmarks organizerBookmarks) {
    instance.organizerBookmarks = organizerBookmarks;
  }

  public static void injectExternalNavigation(TrueFeedFragment instance,
      ExternalNavigation externalNavigation) {
    instance.externalNavigation = externalNavigation;
  }

  public static void injectOpenShareSheet(TrueFeedFragment instance, OpenShareSheet openShareSheet) {
    instance.openShareSheet = openShareSheet;
  }

  public static void injectEventDateTimeFormatter(TrueFeedFragment instance,
      EventDateTimeFormatter eventDateTimeFormatter) {
    instance.eventDateTimeFormatter = eventDateTimeFormatter;
  }

  public static void injectDeeplinkLauncher(TrueFeedFragment instance,
      DeeplinkLauncher deeplinkLauncher) {
    instance.deeplinkLauncher = deeplinkLauncher;
  }

  public static void injectIsNightModeEnabled(TrueFeedFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectTrueFeedGroupieItemFactory(TrueFeedFragment instance,
      TrueFeedGroupieItemFactory trueFeedGroupieItemFactory) {
    instance.trueFeedGroupieItemFactory = trueFeedGroupieItemFactory;
  }

  /**
   * The permission check and the permission request go into two separate fields, so each needs its
   * own call before the fragment can use both.
   */
  public static void injectShouldRequestNotificationPermissionAndroid(TrueFeedFragment instance,
      ShouldRequestNotificationPermissionAndroid shouldRequestNotificationPermissionAndroid) {
    instance.shouldRequestNotificationPermissionAndroid = shouldRequestNotificationPermissionAndroid;
  }

  public static void injectRequestNotificationPermission(TrueFeedFragment instance,
      RequestNotificationPermission requestNotificationPermission) {
    instance.requestNotificationPermission = requestNotificationPermission;
  }

  /**
   * Like the other setters, this stores the reference it is given, so the fragment shares that
   * object with its caller.
   */
  public static void injectDevelytics(TrueFeedFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }
}
