/*
 * Assembles EventDetailViewModel instances from ten injected collaborators, among them two
 * bookmark repositories, use cases such as GetEventDetails, GetEventSessions and GetMoreLikeThis,
 * IsUserLoggedIn, share helpers, an ExperimentLogger and a CoroutineDispatcher, combined with
 * three per-call strings: eid, ssaid and className. The constructor or create captures the
 * providers unresolved. get resolves every one of them at call time and passes the results with
 * the strings to newInstance, which calls the view model's constructor. Since get needs arguments,
 * this class implements no Factory interface; callers reach it through
 * EventDetailViewModel_Factory_Impl.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;
import com.callevik.android.features.eventdetails.di.IsUserLoggedIn;
import com.callevik.android.features.eventdetails.domain.usecase.GetEventDetails;
import com.callevik.android.features.eventdetails.domain.usecase.GetEventSessions;
import com.callevik.android.features.eventdetails.domain.usecase.GetMoreLikeThis;
import com.callevik.android.features.eventdetails.domain.usecase.GetShareExperiment;
import com.callevik.android.features.eventdetails.domain.usecase.GetShareableEvent;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDetailViewModel_Factory {
  /**
   * Each field keeps a Provider rather than an object, so dependencies are created or looked up
   * only when a view model is built.
   */
  private final Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider;

  private final Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider;

  private final Provider<GetEventDetails> getEventDetailsProvider;

  private final Provider<GetEventSessions> getEventSessionsProvider;

  private final Provider<GetMoreLikeThis> getMoreLikeThisProvider;

  private final Provider<IsUserLoggedIn> isUserLoggedInProvider;

  private final Provider<GetShareExperiment> getShareExperimentProvider;

  private final Provider<GetShareableEvent> getShareableEventProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  /**
   * Injected like any other dependency, so whichever CoroutineDispatcher the graph binds is what
   * reaches the view model constructor.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public EventDetailViewModel_Factory(
      Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider,
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider,
      Provider<GetEventDetails> getEventDetailsProvider,
      Provider<GetEventSessions> getEventSessionsProvider,
      Provider<GetMoreLikeThis> getMoreLikeThisProvider,
      Provider<IsUserLoggedIn> isUserLoggedInProvider,
      Provider<GetShareExperiment> getShareExperimentProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.bookmarkEventsRepositoryProvider = bookmarkEventsRepositoryProvider;
    this.bookmarkUserRepositoryProvider = bookmarkUserRepositoryProvider;
    this.getEventDetailsProvider = getEventDetailsProvider;
    this.getEventSessionsProvider = getEventSessionsProvider;
    this.getMoreLikeThisProvider = getMoreLikeThisProvider;
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.getShareExperimentProvider = getShareExperimentProvider;
    this.getShareableEventProvider = getShareableEventProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Provider order matches the newInstance parameter list one to one; eid, ssaid and className are
   * all Strings, so a call with "42", "abc", "X" must arrive as eid 42, ssaid abc, className X,
   * and reordering them would compile but silently swap values.
   */
  public EventDetailViewModel get(String eid, String ssaid, String className) {
    return newInstance(bookmarkEventsRepositoryProvider.get(), bookmarkUserRepositoryProvider.get(), getEventDetailsProvider.get(), getEventSessionsProvider.get(), getMoreLikeThisProvider.get(), isUserLoggedInProvider.get(), getShareExperimentProvider.get(), getShareableEventProvider.get(), experimentLoggerProvider.get(), coroutineDispatcherProvider.get(), eid, ssaid, className);
  }

  /**
   * Returns a new factory on every call; nothing is cached, so two calls give two independent
   * factories holding the same providers.
   */
  public static EventDetailViewModel_Factory create(
      Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider,
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider,
      Provider<GetEventDetails> getEventDetailsProvider,
      Provider<GetEventSessions> getEventSessionsProvider,
      Provider<GetMoreLikeThis> getMoreLikeThisProvider,
      Provider<IsUserLoggedIn> isUserLoggedInProvider,
      Provider<GetShareExperiment> getShareExperimentProvider,
      Provider<GetShareableEvent> getShareableEventProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new EventDetailViewModel_Factory(bookmarkEventsRepositoryProvider, bookmarkUserRepositoryProvider, getEventDetailsProvider, getEventSessionsProvider, getMoreLikeThisProvider, isUserLoggedInProvider, getShareExperimentProvider, getShareableEventProvider, experimentLoggerProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds straight from resolved dependencies, skipping providers; this parameter list is what
   * must stay in step with the EventDetailViewModel constructor when a dependency is added or
   * removed.
   */
  public static EventDetailViewModel newInstance(BookmarkEventsRepository bookmarkEventsRepository,
      BookmarkUserRepository bookmarkUserRepository, GetEventDetails getEventDetails,
      GetEventSessions getEventSessions, GetMoreLikeThis getMoreLikeThis,
      IsUserLoggedIn isUserLoggedIn, GetShareExperiment getShareExperiment,
      GetShareableEvent getShareableEvent, ExperimentLogger experimentLogger,
      CoroutineDispatcher dispatcher, String eid, String ssaid, String className) {
    return new EventDetailViewModel(bookmarkEventsRepository, bookmarkUserRepository, getEventDetails, getEventSessions, getMoreLikeThis, isUserLoggedIn, getShareExperiment, getShareableEvent, experimentLogger, dispatcher, eid, ssaid, className);
  }
}
