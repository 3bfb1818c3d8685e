/*
 * Fills three fields of an EventDetailsFragment from Dagger providers: the view model factory, the
 * effect handler factory and the night-mode check. injectMembers takes one value from each
 * provider in turn and writes it through the static inject methods. Those methods assign the
 * fragment's fields directly, so the fields cannot be private and must be reachable from this
 * package. Callers that already hold the values can use the static methods on their own.
 */
package com.callevik.android.features.eventdetails.presentation;

import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventDetailsFragment_MembersInjector implements MembersInjector<EventDetailsFragment> {
  private final Provider<EventDetailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<EventDetailsEffectHandler.Factory> effectsHandlerFactoryProvider;

  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  // Only the providers are stored here, so nothing is created until injectMembers runs.
  public EventDetailsFragment_MembersInjector(
      Provider<EventDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<EventDetailsEffectHandler.Factory> effectsHandlerFactoryProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.effectsHandlerFactoryProvider = effectsHandlerFactoryProvider;
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<EventDetailsFragment> create(
      Provider<EventDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<EventDetailsEffectHandler.Factory> effectsHandlerFactoryProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new EventDetailsFragment_MembersInjector(viewModelFactoryProvider, effectsHandlerFactoryProvider, isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(EventDetailsFragment instance) {
    // Each injection calls get again, so whether a fragment receives a shared object or a new one
    // depends on the provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEffectsHandlerFactory(instance, effectsHandlerFactoryProvider.get());
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  // This is a plain assignment with no null check, so a null argument leaves the field null.
  public static void injectViewModelFactory(EventDetailsFragment instance,
      EventDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEffectsHandlerFactory(EventDetailsFragment instance,
      EventDetailsEffectHandler.Factory effectsHandlerFactory) {
    instance.effectsHandlerFactory = effectsHandlerFactory;
  }

  public static void injectIsNightModeEnabled(EventDetailsFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
