/*
 * Creates UserInterestsViewModel instances that combine injected dependencies with two values
 * known only at the call site: the entry point and the analytics category. Eight providers are
 * stored at construction. get() resolves each of them at call time and merges the results with the
 * two caller arguments before handing all ten to newInstance(). Unlike the other factories here,
 * it does not implement Dagger's Factory, because a plain no-argument get() cannot supply the
 * caller's values. UserInterestsViewModel_Factory_Impl wraps it to expose the create method of
 * UserInterestsViewModel.Factory.
 */
package com.callevik.android.features.userinterests.presentation.viewmodel;

import com.callevik.android.features.userinterests.domain.analytics.UserInterestsAnalytics;
import com.callevik.android.features.userinterests.domain.di.OnboardingInterestsExperimentLogger;
import com.callevik.android.features.userinterests.domain.di.UserProfileInterestsExperimentLogger;
import com.callevik.android.features.userinterests.domain.usecase.CanSaveUserInterests;
import com.callevik.android.features.userinterests.domain.usecase.LoadUserInterests;
import com.callevik.android.features.userinterests.domain.usecase.SaveTags;
import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint;
import com.callevik.legacy.common.analytics.AnalyticsCategory;
import com.callevik.platform.logger.Logger;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserInterestsViewModel_Factory {
  private final Provider<LoadUserInterests> loadUserInterestsProvider;

  private final Provider<CanSaveUserInterests> canSaveUserInterestsProvider;

  private final Provider<SaveTags> saveTagsProvider;

  private final Provider<UserInterestsAnalytics> analyticsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OnboardingInterestsExperimentLogger> onboardingInterestsExperimentLoggerProvider;

  private final Provider<UserProfileInterestsExperimentLogger> userProfileInterestsExperimentLoggerProvider;

  /**
   * Supplies the coroutine dispatcher, which is passed to the ViewModel as its last constructor
   * argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers. No dependency is fetched here, so building this factory does not
   * create any use case, logger or dispatcher.
   */
  public UserInterestsViewModel_Factory(Provider<LoadUserInterests> loadUserInterestsProvider,
      Provider<CanSaveUserInterests> canSaveUserInterestsProvider,
      Provider<SaveTags> saveTagsProvider, Provider<UserInterestsAnalytics> analyticsProvider,
      Provider<Logger> loggerProvider,
      Provider<OnboardingInterestsExperimentLogger> onboardingInterestsExperimentLoggerProvider,
      Provider<UserProfileInterestsExperimentLogger> userProfileInterestsExperimentLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadUserInterestsProvider = loadUserInterestsProvider;
    this.canSaveUserInterestsProvider = canSaveUserInterestsProvider;
    this.saveTagsProvider = saveTagsProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.onboardingInterestsExperimentLoggerProvider = onboardingInterestsExperimentLoggerProvider;
    this.userProfileInterestsExperimentLoggerProvider = userProfileInterestsExperimentLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public UserInterestsViewModel get(UserInterestsEntryPoint entryPoint,
      AnalyticsCategory analyticsCategory) {
    // Each call invokes get() on all eight providers, left to right in argument order, and builds
    // a new ViewModel. The entry point and analytics category go in after the two experiment
    // loggers and before the dispatcher, matching the constructor's parameter order.
    return newInstance(loadUserInterestsProvider.get(), canSaveUserInterestsProvider.get(), saveTagsProvider.get(), analyticsProvider.get(), loggerProvider.get(), onboardingInterestsExperimentLoggerProvider.get(), userProfileInterestsExperimentLoggerProvider.get(), entryPoint, analyticsCategory, dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can obtain the factory without naming the
   * constructor.
   */
  public static UserInterestsViewModel_Factory create(
      Provider<LoadUserInterests> loadUserInterestsProvider,
      Provider<CanSaveUserInterests> canSaveUserInterestsProvider,
      Provider<SaveTags> saveTagsProvider, Provider<UserInterestsAnalytics> analyticsProvider,
      Provider<Logger> loggerProvider,
      Provider<OnboardingInterestsExperimentLogger> onboardingInterestsExperimentLoggerProvider,
      Provider<UserProfileInterestsExperimentLogger> userProfileInterestsExperimentLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserInterestsViewModel_Factory(loadUserInterestsProvider, canSaveUserInterestsProvider, saveTagsProvider, analyticsProvider, loggerProvider, onboardingInterestsExperimentLoggerProvider, userProfileInterestsExperimentLoggerProvider, dispatcherProvider);
  }

  /**
   * Arguments are passed to the UserInterestsViewModel constructor by position. Adding, removing
   * or reordering its parameters means changing this signature and the call in get() together.
   */
  public static UserInterestsViewModel newInstance(LoadUserInterests loadUserInterests,
      CanSaveUserInterests canSaveUserInterests, SaveTags saveTags, UserInterestsAnalytics analytics,
      Logger logger,
      OnboardingInterestsExperimentLogger onboardingInterestsExperimentLogger,
      UserProfileInterestsExperimentLogger userProfileInterestsExperimentLogger,
      UserInterestsEntryPoint entryPoint, AnalyticsCategory analyticsCategory,
      CoroutineDispatcher dispatcher) {
    return new UserInterestsViewModel(loadUserInterests, canSaveUserInterests, saveTags, analytics, logger, onboardingInterestsExperimentLogger, userProfileInterestsExperimentLogger, entryPoint, analyticsCategory, dispatcher);
  }
}
