/*
 * Writes four dependencies directly onto fields of a TicketListFragment: the night-mode check, the
 * view-model factory, the logged-in check and the navigation effect handler. Each static method
 * sets exactly one field, makes no null check and is independent of the others, so any call order
 * works. The fields must stay visible to this package, because they are assigned by name.
 */
package com.callevik.android.features.tickets.lists.ui.presentation;

import com.callevik.android.features.tickets.lists.ui.presentation.viewmodel.TicketListNavigationEffectHandler;
import com.callevik.android.features.tickets.lists.ui.presentation.viewmodel.TicketListViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.auth.IsUserLogged;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketListFragment_MembersInjector {
  public static void injectIsNightModeEnabled(TicketListFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectViewModelFactory(TicketListFragment instance,
      TicketListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIsLoggedIn(TicketListFragment instance,
      IsUserLogged isLoggedIn) {
    instance.isLoggedIn = isLoggedIn;
  }

  public static void injectNavigationHandler(TicketListFragment instance,
      TicketListNavigationEffectHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
