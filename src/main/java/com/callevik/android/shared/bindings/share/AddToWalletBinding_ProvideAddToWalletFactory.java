/*
 * Supplies an AddToWallet built from a GetGoogleWalletJwt use case and Develytics. get() resolves
 * both providers on each call and forwards them with the held AddToWalletBinding to
 * provideAddToWallet, which calls the binding and fails on a null return.
 */
package com.callevik.android.shared.bindings.share;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.shared.presentation.share.AddToWallet;
import com.callevik.platform.wallet.domain.usecase.GetGoogleWalletJwt;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddToWalletBinding_ProvideAddToWalletFactory implements Provider<AddToWallet> {
  private final AddToWalletBinding instance;

  private final Provider<GetGoogleWalletJwt> getGoogleWalletJwt;

  private final Provider<Develytics> develytics;

  public AddToWalletBinding_ProvideAddToWalletFactory(AddToWalletBinding instance,
      Provider<GetGoogleWalletJwt> getGoogleWalletJwt, Provider<Develytics> develytics) {
    this.instance = instance;
    this.getGoogleWalletJwt = getGoogleWalletJwt;
    this.develytics = develytics;
  }

  @Override
  public AddToWallet get() {
    return provideAddToWallet(instance, getGoogleWalletJwt.get(), develytics.get());
  }

  public static AddToWallet provideAddToWallet(AddToWalletBinding instance,
      GetGoogleWalletJwt getWalletJwt, Develytics develytics) {
    // The passbook factory uses the same AddToWalletBinding type; only the binding method called
    // here differs.
    return Preconditions.checkNotNullFromProvides(instance.provideAddToWallet(getWalletJwt, develytics));
  }
}
