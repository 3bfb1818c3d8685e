/*
 * Fills the nine injected fields of UserMenuFragment: analytics, logging, three experiment
 * objects, navigation, the profile updater, the tickets screen builder and a coroutine dispatcher.
 * Each method is a static setter that assigns its argument directly to a field, so those fields
 * cannot be private to the fragment. No method reads another field or checks its argument. The
 * calls may therefore run in any order, a null argument is stored as null, and a field whose
 * method is never called keeps its default.
 */
package com.callevik.attendee.legacy.user;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.userprofile.domain.usecase.experiment.InterestsInProfileExperiment;
import com.callevik.android.features.userprofile.domain.usecase.experiment.LocationInProfileExperiment;
import com.callevik.android.features.userprofile.domain.usecase.interestsexperiment.ReduceLogoutExposureExperiment;
import com.callevik.android.features.userprofile.ui.presentation.navigation.ExternalNavigation;
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder;
import com.callevik.platform.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "nullness:initialization.field.uninitialized"
})
public final class UserMenuFragment_MembersInjector {
  public static void injectDevelytics(UserMenuFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectLogger(UserMenuFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectInterestsInProfileExperiment(UserMenuFragment instance,
      InterestsInProfileExperiment interestsInProfileExperiment) {
    instance.interestsInProfileExperiment = interestsInProfileExperiment;
  }

  public static void injectLocationInProfileExperiment(UserMenuFragment instance,
      LocationInProfileExperiment locationInProfileExperiment) {
    instance.locationInProfileExperiment = locationInProfileExperiment;
  }

  public static void injectExternalNavigation(UserMenuFragment instance,
      ExternalNavigation externalNavigation) {
    instance.externalNavigation = externalNavigation;
  }

  public static void injectUpdateUserProfile(UserMenuFragment instance,
      UpdateUserProfile updateUserProfile) {
    instance.updateUserProfile = updateUserProfile;
  }

  public static void injectReduceLogoutExposureExperiment(UserMenuFragment instance,
      ReduceLogoutExposureExperiment reduceLogoutExposureExperiment) {
    instance.reduceLogoutExposureExperiment = reduceLogoutExposureExperiment;
  }

  // The field openMyTickets holds a MyTicketsScreenBuilder, and this method only stores the
  // builder and opens nothing.
  public static void injectOpenMyTickets(UserMenuFragment instance,
      MyTicketsScreenBuilder openMyTickets) {
    instance.openMyTickets = openMyTickets;
  }

  public static void injectDefaultDispatcher(UserMenuFragment instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }
}
