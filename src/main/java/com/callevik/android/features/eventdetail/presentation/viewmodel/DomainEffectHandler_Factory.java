/*
 * Builds DomainEffectHandler objects from five injected collaborators (two bookmark repositories
 * and three event use cases) plus three values known only at call time: an event id, an event slug
 * and a CoroutineScope. The collaborators are held as providers and resolved on every get. The
 * runtime values are passed through unchanged. DomainEffectHandler_Factory_Impl wraps this class
 * so callers see only the DomainEffectHandler.Factory interface.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;
import com.callevik.android.features.eventdetail.domain.usecase.GetEventDetail;
import com.callevik.android.features.eventdetail.domain.usecase.GetEventSessions;
import com.callevik.android.features.eventdetail.domain.usecase.GetMoreLikeThis;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DomainEffectHandler_Factory {
  /**
   * The five provider fields follow the constructor's collaborator order. get and newInstance rely
   * on that order when they forward arguments.
   */
  private final Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider;

  private final Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider;

  private final Provider<GetEventDetail> getEventDetailProvider;

  private final Provider<GetEventSessions> getEventSessionsProvider;

  private final Provider<GetMoreLikeThis> getMoreLikeThisProvider;

  public DomainEffectHandler_Factory(Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider,
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider,
      Provider<GetEventDetail> getEventDetailProvider,
      Provider<GetEventSessions> getEventSessionsProvider,
      Provider<GetMoreLikeThis> getMoreLikeThisProvider) {
    this.bookmarkEventsRepositoryProvider = bookmarkEventsRepositoryProvider;
    this.bookmarkUserRepositoryProvider = bookmarkUserRepositoryProvider;
    this.getEventDetailProvider = getEventDetailProvider;
    this.getEventSessionsProvider = getEventSessionsProvider;
    this.getMoreLikeThisProvider = getMoreLikeThisProvider;
  }

  /**
   * eventId and eventSlug are both Strings, so swapping them here or at a call site still
   * compiles. Keep the order id, slug, scope. The scope is passed on, never created or cancelled
   * here, so the caller manages its lifetime.
   */
  public DomainEffectHandler get(String eventId, String eventSlug, CoroutineScope coroutineScope) {
    // Every call resolves all five providers again, so each handler holds whatever instances those
    // providers hand out at that moment.
    return newInstance(bookmarkEventsRepositoryProvider.get(), bookmarkUserRepositoryProvider.get(), getEventDetailProvider.get(), getEventSessionsProvider.get(), getMoreLikeThisProvider.get(), eventId, eventSlug, coroutineScope);
  }

  public static DomainEffectHandler_Factory create(
      Provider<BookmarkEventsRepository> bookmarkEventsRepositoryProvider,
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider,
      Provider<GetEventDetail> getEventDetailProvider,
      Provider<GetEventSessions> getEventSessionsProvider,
      Provider<GetMoreLikeThis> getMoreLikeThisProvider) {
    return new DomainEffectHandler_Factory(bookmarkEventsRepositoryProvider, bookmarkUserRepositoryProvider, getEventDetailProvider, getEventSessionsProvider, getMoreLikeThisProvider);
  }

  /**
   * Mirrors the constructor exactly: the five collaborators first, then id, slug and scope. A
   * change to the constructor's parameters must be repeated here.
   */
  public static DomainEffectHandler newInstance(BookmarkEventsRepository bookmarkEventsRepository,
      BookmarkUserRepository bookmarkUserRepository, GetEventDetail getEventDetail,
      GetEventSessions getEventSessions, GetMoreLikeThis getMoreLikeThis, String eventId,
      String eventSlug, CoroutineScope coroutineScope) {
    return new DomainEffectHandler(bookmarkEventsRepository, bookmarkUserRepository, getEventDetail, getEventSessions, getMoreLikeThis, eventId, eventSlug, coroutineScope);
  }
}
