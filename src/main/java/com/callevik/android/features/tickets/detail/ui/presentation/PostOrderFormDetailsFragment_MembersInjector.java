/*
 * Writes three dependencies straight onto fields of a PostOrderFormDetailsFragment: the night-mode
 * check, the view-model factory and the navigation effect handler. Each static method sets one
 * field and makes no null check. No method depends on another, so they can run in any order. The
 * fields are reached by name, so they must stay visible to this package.
 */
package com.callevik.android.features.tickets.detail.ui.presentation;

import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsViewModel;
import com.callevik.android.features.tickets.detail.ui.presentation.viewmodel.PostOrderDetailsNavigationEffectHandler;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostOrderFormDetailsFragment_MembersInjector {
  public static void injectIsNightModeEnabled(PostOrderFormDetailsFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectViewModelFactory(PostOrderFormDetailsFragment instance,
      PostOrderDetailsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigationHandler(PostOrderFormDetailsFragment instance,
      PostOrderDetailsNavigationEffectHandler navigationHandler) {
    instance.navigationHandler = navigationHandler;
  }
}
