/*
 * Builds RelatedEventsViewModel for Dagger from six providers: SetAffiliateCode,
 * GetPromotedRelatedEvents, LogEngagement, GetRelatedEvents, IsEventTrackingSearchEnabled and
 * ExperimentLogger. The constructor only stores them; no dependency is resolved until get(). get()
 * then calls each provider once, in declaration order, and passes the six results positionally to
 * newInstance, which calls the view model constructor. Each get() produces a new view model.
 */
package com.callevik.attendee.legacy.event.viewModel;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.attendee.legacy.event.usecase.GetRelatedEvents;
import com.callevik.attendee.legacy.orderconfirmation.usecase.GetPromotedRelatedEvents;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedEventsViewModel_Factory implements Factory<RelatedEventsViewModel> {
  /**
   * Field order here mirrors the constructor, get(), create() and newInstance(); all five places
   * must list the six dependencies in the same sequence.
   */
  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<GetPromotedRelatedEvents> getPromotedRelatedEventsProvider;

  private final Provider<LogEngagement> logEngagementProvider;

  private final Provider<GetRelatedEvents> getRelatedEventsProvider;

  /**
   * Resolved like the others, so the feature flag object is read from its provider at each get().
   */
  private final Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider;

  /**
   * Last constructor argument to the view model.
   */
  private final Provider<ExperimentLogger> experimentLoggerProvider;

  /**
   * Stores the providers only; a provider that fails does so later, at the first get().
   */
  public RelatedEventsViewModel_Factory(Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<GetPromotedRelatedEvents> getPromotedRelatedEventsProvider,
      Provider<LogEngagement> logEngagementProvider,
      Provider<GetRelatedEvents> getRelatedEventsProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider,
      Provider<ExperimentLogger> experimentLoggerProvider) {
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
    this.getPromotedRelatedEventsProvider = getPromotedRelatedEventsProvider;
    this.logEngagementProvider = logEngagementProvider;
    this.getRelatedEventsProvider = getRelatedEventsProvider;
    this.isEventTrackingSearchEnabledProvider = isEventTrackingSearchEnabledProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
  }

  /**
   * Six provider calls run left to right, so an exception from one stops the later ones and no
   * view model is built.
   */
  @Override
  public RelatedEventsViewModel get() {
    return newInstance(setAffiliateCodeProvider.get(), getPromotedRelatedEventsProvider.get(), logEngagementProvider.get(), getRelatedEventsProvider.get(), isEventTrackingSearchEnabledProvider.get(), experimentLoggerProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the given providers unchanged.
   */
  public static RelatedEventsViewModel_Factory create(
      Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<GetPromotedRelatedEvents> getPromotedRelatedEventsProvider,
      Provider<LogEngagement> logEngagementProvider,
      Provider<GetRelatedEvents> getRelatedEventsProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider,
      Provider<ExperimentLogger> experimentLoggerProvider) {
    return new RelatedEventsViewModel_Factory(setAffiliateCodeProvider, getPromotedRelatedEventsProvider, logEngagementProvider, getRelatedEventsProvider, isEventTrackingSearchEnabledProvider, experimentLoggerProvider);
  }

  /**
   * Constructor arguments are positional, so reordering parameters here without changing
   * RelatedEventsViewModel would pass the wrong values or fail to compile.
   */
  public static RelatedEventsViewModel newInstance(SetAffiliateCode setAffiliateCode,
      GetPromotedRelatedEvents getPromotedRelatedEvents, LogEngagement logEngagement,
      GetRelatedEvents getRelatedEvents,
      IsEventTrackingSearchEnabled isEventTrackingSearchEnabled, ExperimentLogger experimentLogger) {
    return new RelatedEventsViewModel(setAffiliateCode, getPromotedRelatedEvents, logEngagement, getRelatedEvents, isEventTrackingSearchEnabled, experimentLogger);
  }
}
