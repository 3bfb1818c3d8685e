/*
 * Static setters write each dependency straight into a field of an InnerNavigationView, so the
 * view is filled after construction rather than through its constructor. Each of the eight methods
 * assigns one field and nothing else, with no null check, so passing null leaves that field null.
 * No method reads another's field, so the calls can run in any order, and a field stays unset
 * until its own method has run.
 */
package com.callevik.attendee.legacy.common.components;

import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder;
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder;
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder;
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsNavigationBuilder;
import com.callevik.auth.Authentication;
import com.callevik.badge.domain.usecase.GetBadge;
import com.callevik.badge.domain.usecase.SetBadge;

import kotlinx.coroutines.CoroutineScope;

public final class InnerNavigationView_MembersInjector {
  public static void injectAuthentication(InnerNavigationView instance, Authentication authentication) {
    instance.authentication = authentication;
  }

  public static void injectUserProfileNavigationBuilder(InnerNavigationView instance,
      UserProfileNavigationBuilder userProfileNavigationBuilder) {
    instance.userProfileNavigationBuilder = userProfileNavigationBuilder;
  }

  public static void injectDiscoveryNavigationBuilder(InnerNavigationView instance,
      DiscoveryNavigationBuilder discoveryNavigationBuilder) {
    instance.discoveryNavigationBuilder = discoveryNavigationBuilder;
  }

  public static void injectMyTicketsNavigationBuilder(InnerNavigationView instance,
      MyTicketsNavigationBuilder myTicketsNavigationBuilder) {
    instance.myTicketsNavigationBuilder = myTicketsNavigationBuilder;
  }

  public static void injectGuidesNavigationBuilder(InnerNavigationView instance,
      GuidesNavigationBuilder guidesNavigationBuilder) {
    instance.guidesNavigationBuilder = guidesNavigationBuilder;
  }

  public static void injectGetBadge(InnerNavigationView instance, GetBadge getBadge) {
    instance.getBadge = getBadge;
  }

  public static void injectSetBadge(InnerNavigationView instance, SetBadge setBadge) {
    instance.setBadge = setBadge;
  }

  /**
   * The scope is stored exactly as passed; nothing here creates or cancels it, so its lifetime
   * belongs to whoever supplies it.
   */
  public static void injectScope(InnerNavigationView instance, CoroutineScope scope) {
    instance.scope = scope;
  }
}
