/*
 * Supplies an OpenTicketShareSheet bound to a Fragment: get() reads the fragment from its provider
 * and passes it with a new ShareTicketModule to the static provide method.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.shareticket;

import androidx.fragment.app.Fragment;

import com.callevik.android.features.tickets.detail.ui.presentation.usecase.OpenTicketShareSheet;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ShareTicketModule_ProvideShareTicketFactory implements Provider<OpenTicketShareSheet> {
  private final Provider<Fragment> fragmentProvider;

  public ShareTicketModule_ProvideShareTicketFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OpenTicketShareSheet get() {
    return provideShareTicket(new ShareTicketModule(), fragmentProvider.get());
  }

  public static OpenTicketShareSheet provideShareTicket(ShareTicketModule instance,
      Fragment fragment) {
    // Rejects a null result from the module with a NullPointerException, so injection never
    // receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareTicket(fragment));
  }
}
