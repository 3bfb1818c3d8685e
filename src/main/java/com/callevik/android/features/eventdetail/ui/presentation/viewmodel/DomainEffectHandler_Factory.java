package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;
import com.callevik.android.features.eventdetail.domain.di.IsShowingRepeatingEventsEnabled;
import com.callevik.android.features.eventdetail.domain.usecase.GetBffInfo;
import com.callevik.android.features.eventdetail.domain.usecase.GetEvent;
import com.callevik.android.features.eventdetail.domain.usecase.GetEventAboutExternal;
import com.callevik.android.features.eventdetail.domain.usecase.GetEventDetail;
import com.callevik.android.features.eventdetail.domain.usecase.GetEventSessions;
import com.callevik.android.features.eventdetail.domain.usecase.GetMoreLikeThis;
import com.callevik.android.features.eventdetail.domain.usecase.GetStructuredContent;
import com.callevik.android.features.socialgraph.core.domain.usecase.GetFriends;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory core for DomainEffectHandler: twelve injected providers plus eventId, referrer
 * and a CoroutineScope supplied per creation. It does not implement Factory since get() takes
 * arguments.
 */
public final class DomainEffectHandler_Factory {
  private final Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider;

  private final Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider;

  private final Provider<GetEventDetail> getEventDetailProvider;

  private final Provider<GetEvent> getEventProvider;

  private final Provider<GetEventAboutExternal> getDescriptionProvider;

  private final Provider<GetFriends> getFriendsProvider;

  private final Provider<GetStructuredContent> getStructuredContentProvider;

  private final Provider<GetBffInfo> getBffInfoProvider;

  private final Provider<GetEventSessions> getEventSessionsProvider;

  private final Provider<GetMoreLikeThis> getMoreLikeThisProvider;

  private final Provider<LogEngagement> logEngagementProvider;

  private final Provider<IsShowingRepeatingEventsEnabled> isRepeatingEventsEnabledProvider;

  /**
   * Stores the providers only; nothing is resolved until get(), so construction never triggers
   * dependency creation.
   */
  public DomainEffectHandler_Factory(
      Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider,
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider,
      Provider<GetEventDetail> getEventDetailProvider, Provider<GetEvent> getEventProvider,
      Provider<GetEventAboutExternal> getDescriptionProvider,
      Provider<GetFriends> getFriendsProvider,
      Provider<GetStructuredContent> getStructuredContentProvider,
      Provider<GetBffInfo> getBffInfoProvider, Provider<GetEventSessions> getEventSessionsProvider,
      Provider<GetMoreLikeThis> getMoreLikeThisProvider,
      Provider<LogEngagement> logEngagementProvider,
      Provider<IsShowingRepeatingEventsEnabled> isRepeatingEventsEnabledProvider) {
    this.bookmarkEventsRepositoryProvider = bookmarkEventsRepositoryProvider;
    this.bookmarkUserRepositoryProvider = bookmarkUserRepositoryProvider;
    this.getEventDetailProvider = getEventDetailProvider;
    this.getEventProvider = getEventProvider;
    this.getDescriptionProvider = getDescriptionProvider;
    this.getFriendsProvider = getFriendsProvider;
    this.getStructuredContentProvider = getStructuredContentProvider;
    this.getBffInfoProvider = getBffInfoProvider;
    this.getEventSessionsProvider = getEventSessionsProvider;
    this.getMoreLikeThisProvider = getMoreLikeThisProvider;
    this.logEngagementProvider = logEngagementProvider;
    this.isRepeatingEventsEnabledProvider = isRepeatingEventsEnabledProvider;
  }

  /**
   * Resolves all twelve providers each time, then appends the three runtime values. The caller
   * owns the scope; the handler's lifetime follows whatever scope is passed in.
   */
  public DomainEffectHandler get(String eventId, String referrer, CoroutineScope scope) {
    // Order must match DomainEffectHandler's constructor exactly. Several slots share no type with
    // neighbours, but eventId and referrer are both String, so swapping them would compile yet mix
    // the values.
    return newInstance(bookmarkEventsRepositoryProvider.get(), bookmarkUserRepositoryProvider.get(), getEventDetailProvider.get(), getEventProvider.get(), getDescriptionProvider.get(), getFriendsProvider.get(), getStructuredContentProvider.get(), getBffInfoProvider.get(), getEventSessionsProvider.get(), getMoreLikeThisProvider.get(), logEngagementProvider.get(), isRepeatingEventsEnabledProvider.get(), eventId, referrer, scope);
  }

  public static DomainEffectHandler_Factory create(
      Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider,
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider,
      Provider<GetEventDetail> getEventDetailProvider, Provider<GetEvent> getEventProvider,
      Provider<GetEventAboutExternal> getDescriptionProvider,
      Provider<GetFriends> getFriendsProvider,
      Provider<GetStructuredContent> getStructuredContentProvider,
      Provider<GetBffInfo> getBffInfoProvider, Provider<GetEventSessions> getEventSessionsProvider,
      Provider<GetMoreLikeThis> getMoreLikeThisProvider,
      Provider<LogEngagement> logEngagementProvider,
      Provider<IsShowingRepeatingEventsEnabled> isRepeatingEventsEnabledProvider) {
    return new DomainEffectHandler_Factory(bookmarkEventsRepositoryProvider, bookmarkUserRepositoryProvider, getEventDetailProvider, getEventProvider, getDescriptionProvider, getFriendsProvider, getStructuredContentProvider, getBffInfoProvider, getEventSessionsProvider, getMoreLikeThisProvider, logEngagementProvider, isRepeatingEventsEnabledProvider);
  }

  /**
   * Injected dependencies come first, then eventId, referrer and scope in that order.
   */
  public static DomainEffectHandler newInstance(
      BookmarkEventsRepository bookmarkEventsRepository,
      BookmarkUserRepository bookmarkUserRepository, GetEventDetail getEventDetail,
      GetEvent getEvent, GetEventAboutExternal getDescription, GetFriends getFriends,
      GetStructuredContent getStructuredContent, GetBffInfo getBffInfo,
      GetEventSessions getEventSessions, GetMoreLikeThis getMoreLikeThis,
      LogEngagement logEngagement, IsShowingRepeatingEventsEnabled isRepeatingEventsEnabled,
      String eventId, String referrer, CoroutineScope scope) {
    return new DomainEffectHandler(bookmarkEventsRepository, bookmarkUserRepository, getEventDetail, getEvent, getDescription, getFriends, getStructuredContent, getBffInfo, getEventSessions, getMoreLikeThis, logEngagement, isRepeatingEventsEnabled, eventId, referrer, scope);
  }
}
