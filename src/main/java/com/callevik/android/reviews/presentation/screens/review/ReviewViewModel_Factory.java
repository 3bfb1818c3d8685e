/*
 * Supplies ReviewViewModel to the injector. The constructor stores nine providers, one per view
 * model dependency: five types from the review usecase package, the two analytics clients, a
 * Logger and a CoroutineDispatcher. get resolves them all and passes the results to newInstance,
 * which calls the ReviewViewModel constructor. create is the static way to make the factory, and
 * newInstance also serves callers that already hold the dependencies.
 */
package com.callevik.android.reviews.presentation.screens.review;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.reviews.domain.usecase.GetEventToReview;
import com.callevik.android.reviews.domain.usecase.GetReviewLegalUrl;
import com.callevik.android.reviews.domain.usecase.SendReview;
import com.callevik.android.reviews.domain.usecase.ShouldNavigateToTagScreen;
import com.callevik.android.reviews.domain.usecase.ShowMaintenanceMessage;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewViewModel_Factory implements Factory<ReviewViewModel> {
  /**
   * Every field is final and set once in the constructor; the factory stores only providers and
   * never caches a resolved value.
   */
  private final Provider<GetEventToReview> getEventToReviewProvider;

  private final Provider<GetReviewLegalUrl> getReviewLegalUrlProvider;

  private final Provider<SendReview> sendReviewProvider;

  private final Provider<ShouldNavigateToTagScreen> shouldNavigateToTagScreenProvider;

  private final Provider<ShowMaintenanceMessage> showMaintenanceMessageProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor takes its parameters in the same order as create, get and newInstance. Because
   * all nine types differ, putting one in the wrong position fails to compile rather than wiring
   * the wrong object.
   */
  public ReviewViewModel_Factory(Provider<GetEventToReview> getEventToReviewProvider,
      Provider<GetReviewLegalUrl> getReviewLegalUrlProvider,
      Provider<SendReview> sendReviewProvider,
      Provider<ShouldNavigateToTagScreen> shouldNavigateToTagScreenProvider,
      Provider<ShowMaintenanceMessage> showMaintenanceMessageProvider,
      Provider<Develytics> develyticsProvider, Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getEventToReviewProvider = getEventToReviewProvider;
    this.getReviewLegalUrlProvider = getReviewLegalUrlProvider;
    this.sendReviewProvider = sendReviewProvider;
    this.shouldNavigateToTagScreenProvider = shouldNavigateToTagScreenProvider;
    this.showMaintenanceMessageProvider = showMaintenanceMessageProvider;
    this.develyticsProvider = develyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReviewViewModel get() {
    // Each call resolves all nine providers again, left to right, and builds a new
    // ReviewViewModel. Whether the dependencies themselves are fresh depends on how their
    // providers are scoped.
    return newInstance(getEventToReviewProvider.get(), getReviewLegalUrlProvider.get(), sendReviewProvider.get(), shouldNavigateToTagScreenProvider.get(), showMaintenanceMessageProvider.get(), develyticsProvider.get(), analyticsProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call without checking the providers, so a null provider only
   * shows up as an error when get runs.
   */
  public static ReviewViewModel_Factory create(Provider<GetEventToReview> getEventToReviewProvider,
      Provider<GetReviewLegalUrl> getReviewLegalUrlProvider,
      Provider<SendReview> sendReviewProvider,
      Provider<ShouldNavigateToTagScreen> shouldNavigateToTagScreenProvider,
      Provider<ShowMaintenanceMessage> showMaintenanceMessageProvider,
      Provider<Develytics> develyticsProvider, Provider<Analytics> analyticsProvider,
      Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ReviewViewModel_Factory(getEventToReviewProvider, getReviewLegalUrlProvider, sendReviewProvider, shouldNavigateToTagScreenProvider, showMaintenanceMessageProvider, develyticsProvider, analyticsProvider, loggerProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from resolved objects with no provider lookups.
   */
  public static ReviewViewModel newInstance(GetEventToReview getEventToReview,
      GetReviewLegalUrl getReviewLegalUrl, SendReview sendReview,
      ShouldNavigateToTagScreen shouldNavigateToTagScreen,
      ShowMaintenanceMessage showMaintenanceMessage, Develytics develytics, Analytics analytics,
      Logger logger, CoroutineDispatcher dispatcher) {
    return new ReviewViewModel(getEventToReview, getReviewLegalUrl, sendReview, shouldNavigateToTagScreen, showMaintenanceMessage, develytics, analytics, logger, dispatcher);
  }
}
