package com.callevik.attendee.legacy.bindings.ticketdetails.errormessage;

import com.callevik.android.features.tickets.detail.ui.domain.ShowErrorMessage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stateless factory that delegates to a new module object on every call, so scoping is left to
 * the caller.
 */
public final class ShowErrorMessageModule_ProvideShowErrorMessageFactory implements Provider<ShowErrorMessage> {
  @Override
  public ShowErrorMessage get() {
    return provideShowErrorMessage(new ShowErrorMessageModule());
  }

  public static ShowErrorMessage provideShowErrorMessage(ShowErrorMessageModule instance) {
    // Rejects a null result from the module so a missing ShowErrorMessage surfaces at the binding.
    return Preconditions.checkNotNullFromProvides(instance.provideShowErrorMessage());
  }
}
