/*
 * Creates OrderConfirmationDomainEffectHandler objects that combine an injected
 * BookmarkUserRepository with per-call parameters and a coroutine scope. The repository comes from
 * a provider held since construction. The params and sideEffectScope come from the caller, such as
 * the _Factory_Impl wrapper's create method, which forwards to get.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OrderConfirmationDomainEffectHandler_Factory {
  private final Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider;

  public OrderConfirmationDomainEffectHandler_Factory(
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider) {
    this.bookmarkUserRepositoryProvider = bookmarkUserRepositoryProvider;
  }

  /**
   * This class does not implement Dagger's Factory interface, because the handler needs runtime
   * arguments. The repository is fetched from its provider on each call, and the other two values
   * are passed straight through.
   */
  public OrderConfirmationDomainEffectHandler get(OrderConfirmationParams params,
      CoroutineScope sideEffectScope) {
    return newInstance(bookmarkUserRepositoryProvider.get(), params, sideEffectScope);
  }

  public static OrderConfirmationDomainEffectHandler_Factory create(
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider) {
    return new OrderConfirmationDomainEffectHandler_Factory(bookmarkUserRepositoryProvider);
  }

  public static OrderConfirmationDomainEffectHandler newInstance(
      BookmarkUserRepository bookmarkUserRepository, OrderConfirmationParams params,
      CoroutineScope sideEffectScope) {
    return new OrderConfirmationDomainEffectHandler(bookmarkUserRepository, params, sideEffectScope);
  }
}
