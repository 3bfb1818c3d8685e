/*
 * Fills four fields of an InnerEventDetailsFragment.EventDetailsFragment: a view-model factory, an
 * effect-handler factory, a night-mode check and a checkout integration. Providers are stored at
 * construction and resolved only inside injectMembers, which hands each result to a matching
 * static inject method that assigns the field directly. Those static methods can also be called on
 * their own to set one field. Because the fields are written from this class, they cannot be
 * private in the fragment.
 */
package com.callevik.android.features.eventdetails.presentation;

import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailViewModel;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.integrations.checkout.CheckoutIntegration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InnerEventDetailsFragment_EventDetailsFragment_MembersInjector implements MembersInjector<InnerEventDetailsFragment.EventDetailsFragment> {
  private final Provider<EventDetailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<EventDetailsEffectHandler.Factory> effectsHandlerFactoryProvider;

  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  private final Provider<CheckoutIntegration> checkoutIntegrationProvider;

  public InnerEventDetailsFragment_EventDetailsFragment_MembersInjector(
      Provider<EventDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<EventDetailsEffectHandler.Factory> effectsHandlerFactoryProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<CheckoutIntegration> checkoutIntegrationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.effectsHandlerFactoryProvider = effectsHandlerFactoryProvider;
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
    this.checkoutIntegrationProvider = checkoutIntegrationProvider;
  }

  public static MembersInjector<InnerEventDetailsFragment.EventDetailsFragment> create(
      Provider<EventDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<EventDetailsEffectHandler.Factory> effectsHandlerFactoryProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<CheckoutIntegration> checkoutIntegrationProvider) {
    return new InnerEventDetailsFragment_EventDetailsFragment_MembersInjector(viewModelFactoryProvider, effectsHandlerFactoryProvider, isNightModeEnabledProvider, checkoutIntegrationProvider);
  }

  /**
   * Resolves each provider exactly once per call in a fixed order, so calling injectMembers again
   * replaces all four fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(InnerEventDetailsFragment.EventDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEffectsHandlerFactory(instance, effectsHandlerFactoryProvider.get());
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
    injectCheckoutIntegration(instance, checkoutIntegrationProvider.get());
  }

  /**
   * Public and static so one field can be set without a full injector; the other three inject
   * methods follow the same single-assignment pattern.
   */
  public static void injectViewModelFactory(InnerEventDetailsFragment.EventDetailsFragment instance,
      EventDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEffectsHandlerFactory(InnerEventDetailsFragment.EventDetailsFragment instance,
      EventDetailsEffectHandler.Factory effectsHandlerFactory) {
    instance.effectsHandlerFactory = effectsHandlerFactory;
  }

  public static void injectIsNightModeEnabled(InnerEventDetailsFragment.EventDetailsFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectCheckoutIntegration(InnerEventDetailsFragment.EventDetailsFragment instance,
      CheckoutIntegration checkoutIntegration) {
    instance.checkoutIntegration = checkoutIntegration;
  }
}
