/*
 * Assigns dependencies to fields of an InnerTicketDetailsFragment through independent static
 * methods, one per field. Each method copies the reference as given without validation, so a null
 * argument leaves that field null. Nothing ties the calls to an order.
 */
package com.callevik.attendee.legacy.ticket;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.environment.usecase.GetWebHost;
import com.callevik.android.shared.presentation.share.AddToPassbook;
import com.callevik.apprating.featureflag.IsAppRatingEnabled;

public final class InnerTicketDetailsFragment_MembersInjector {
  public static void injectAddToPassbook(InnerTicketDetailsFragment instance,
      AddToPassbook addToPassbook) {
    instance.addToPassbook = addToPassbook;
  }

  /**
   * The field is named openMyTickets but holds a MyTicketsScreenBuilder, so it is set from a value
   * of that type.
   */
  public static void injectOpenMyTickets(InnerTicketDetailsFragment instance,
      MyTicketsScreenBuilder openMyTickets) {
    instance.openMyTickets = openMyTickets;
  }

  public static void injectDevelytics(InnerTicketDetailsFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }

  public static void injectGetWebHost(InnerTicketDetailsFragment instance, GetWebHost getWebHost) {
    instance.getWebHost = getWebHost;
  }

  public static void injectIsAppRatingEnabled(InnerTicketDetailsFragment instance,
      IsAppRatingEnabled isAppRatingEnabled) {
    instance.isAppRatingEnabled = isAppRatingEnabled;
  }
}
