/*
 * Fills nine fields of an EventDetailFragment after the fragment already exists, because the
 * Android framework creates fragments without passing constructor arguments. Each field has its
 * own Provider. injectMembers asks every provider once and passes the result to a matching static
 * setter, which assigns the fragment's field directly. The static setters can also be called one
 * at a time to set a single field without resolving the others.
 */
package com.callevik.android.features.eventdetail.presentation;

import com.callevik.android.features.eventdetail.analytics.EventDetailScreenCreatedTracker;
import com.callevik.android.features.eventdetail.domain.di.IsHierarchyFirstExperimentEnabled;
import com.callevik.android.features.eventdetail.domain.di.RepeatingEventsCalendarEnabled;
import com.callevik.android.features.eventdetail.presentation.viewmodel.AnalyticsEffectHandler;
import com.callevik.android.features.eventdetail.presentation.viewmodel.DomainEffectHandler;
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailViewModel;
import com.callevik.android.features.eventdetail.presentation.viewmodel.NavigationEffectHandler;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.integrations.checkout.CheckoutIntegration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  /**
   * There is one provider per injected field, and the order is the same everywhere. Adding or
   * removing a field means changing the field list, both parameter lists, injectMembers and its
   * static setter together.
   */
  private final Provider<EventDetailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<DomainEffectHandler.Factory> domainHandlerFactoryProvider;

  private final Provider<AnalyticsEffectHandler.Factory> analyticsHandlerFactoryProvider;

  private final Provider<NavigationEffectHandler.Factory> navigationHandlerFactoryProvider;

  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  private final Provider<CheckoutIntegration> checkoutIntegrationProvider;

  private final Provider<IsHierarchyFirstExperimentEnabled> hierarchyFirstExperimentProvider;

  private final Provider<RepeatingEventsCalendarEnabled> calendarEnabledProvider;

  private final Provider<EventDetailScreenCreatedTracker> screenCreatedTrackerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs, so building the
   * injector does not create any dependency.
   */
  public EventDetailFragment_MembersInjector(
      Provider<EventDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<DomainEffectHandler.Factory> domainHandlerFactoryProvider,
      Provider<AnalyticsEffectHandler.Factory> analyticsHandlerFactoryProvider,
      Provider<NavigationEffectHandler.Factory> navigationHandlerFactoryProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<CheckoutIntegration> checkoutIntegrationProvider,
      Provider<IsHierarchyFirstExperimentEnabled> hierarchyFirstExperimentProvider,
      Provider<RepeatingEventsCalendarEnabled> calendarEnabledProvider,
      Provider<EventDetailScreenCreatedTracker> screenCreatedTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.domainHandlerFactoryProvider = domainHandlerFactoryProvider;
    this.analyticsHandlerFactoryProvider = analyticsHandlerFactoryProvider;
    this.navigationHandlerFactoryProvider = navigationHandlerFactoryProvider;
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
    this.checkoutIntegrationProvider = checkoutIntegrationProvider;
    this.hierarchyFirstExperimentProvider = hierarchyFirstExperimentProvider;
    this.calendarEnabledProvider = calendarEnabledProvider;
    this.screenCreatedTrackerProvider = screenCreatedTrackerProvider;
  }

  /**
   * Same as the constructor, but typed as MembersInjector so callers depend only on that
   * interface.
   */
  public static MembersInjector<EventDetailFragment> create(
      Provider<EventDetailViewModel.Factory> viewModelFactoryProvider,
      Provider<DomainEffectHandler.Factory> domainHandlerFactoryProvider,
      Provider<AnalyticsEffectHandler.Factory> analyticsHandlerFactoryProvider,
      Provider<NavigationEffectHandler.Factory> navigationHandlerFactoryProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider,
      Provider<CheckoutIntegration> checkoutIntegrationProvider,
      Provider<IsHierarchyFirstExperimentEnabled> hierarchyFirstExperimentProvider,
      Provider<RepeatingEventsCalendarEnabled> calendarEnabledProvider,
      Provider<EventDetailScreenCreatedTracker> screenCreatedTrackerProvider) {
    return new EventDetailFragment_MembersInjector(viewModelFactoryProvider, domainHandlerFactoryProvider, analyticsHandlerFactoryProvider, navigationHandlerFactoryProvider, isNightModeEnabledProvider, checkoutIntegrationProvider, hierarchyFirstExperimentProvider, calendarEnabledProvider, screenCreatedTrackerProvider);
  }

  /**
   * Resolves the providers in declaration order, and each get() runs at this point. Calling this
   * twice on one fragment overwrites every field with whatever the providers return the second
   * time.
   */
  @Override
  public void injectMembers(EventDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The three effect handlers are supplied as factories rather than finished handlers. Their
    // create methods need values known only per screen: an event id for the analytics handler, and
    // an id, slug and CoroutineScope for the domain handler.
    injectDomainHandlerFactory(instance, domainHandlerFactoryProvider.get());
    injectAnalyticsHandlerFactory(instance, analyticsHandlerFactoryProvider.get());
    injectNavigationHandlerFactory(instance, navigationHandlerFactoryProvider.get());
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
    injectCheckoutIntegration(instance, checkoutIntegrationProvider.get());
    injectHierarchyFirstExperiment(instance, hierarchyFirstExperimentProvider.get());
    injectCalendarEnabled(instance, calendarEnabledProvider.get());
    // Last assignment; when this runs, the other eight fields are already set.
    injectScreenCreatedTracker(instance, screenCreatedTrackerProvider.get());
  }

  /**
   * Plain field assignment with no check, so the fragment's field must not be private for this
   * class to compile.
   */
  public static void injectViewModelFactory(EventDetailFragment instance,
      EventDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDomainHandlerFactory(EventDetailFragment instance,
      DomainEffectHandler.Factory domainHandlerFactory) {
    instance.domainHandlerFactory = domainHandlerFactory;
  }

  public static void injectAnalyticsHandlerFactory(EventDetailFragment instance,
      AnalyticsEffectHandler.Factory analyticsHandlerFactory) {
    instance.analyticsHandlerFactory = analyticsHandlerFactory;
  }

  public static void injectNavigationHandlerFactory(EventDetailFragment instance,
      NavigationEffectHandler.Factory navigationHandlerFactory) {
    instance.navigationHandlerFactory = navigationHandlerFactory;
  }

  public static void injectIsNightModeEnabled(EventDetailFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectCheckoutIntegration(EventDetailFragment instance,
      CheckoutIntegration checkoutIntegration) {
    instance.checkoutIntegration = checkoutIntegration;
  }

  /**
   * Stores the object itself, not a true or false value. What it means for the experiment is left
   * to the fragment's later use of it.
   */
  public static void injectHierarchyFirstExperiment(EventDetailFragment instance,
      IsHierarchyFirstExperimentEnabled hierarchyFirstExperiment) {
    instance.hierarchyFirstExperiment = hierarchyFirstExperiment;
  }

  public static void injectCalendarEnabled(EventDetailFragment instance,
      RepeatingEventsCalendarEnabled calendarEnabled) {
    instance.calendarEnabled = calendarEnabled;
  }

  public static void injectScreenCreatedTracker(EventDetailFragment instance,
      EventDetailScreenCreatedTracker screenCreatedTracker) {
    instance.screenCreatedTracker = screenCreatedTracker;
  }
}
