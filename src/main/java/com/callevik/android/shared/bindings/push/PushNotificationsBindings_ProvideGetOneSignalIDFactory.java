/*
 * Provides GetOneSignalID by fetching IsBrazeVendorEnabled from its provider and passing it to
 * provideGetOneSignalID on the PushNotificationsBindings instance. The flag is resolved on each
 * get call rather than in the constructor.
 */
package com.callevik.android.shared.bindings.push;

import com.callevik.android.integrations.onesignal.di.IsBrazeVendorEnabled;
import com.callevik.shared.push.di.GetOneSignalID;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsBindings_ProvideGetOneSignalIDFactory implements Provider<GetOneSignalID> {
  private final PushNotificationsBindings module;

  private final Provider<IsBrazeVendorEnabled> isBrazeVendorEnabledProvider;

  public PushNotificationsBindings_ProvideGetOneSignalIDFactory(PushNotificationsBindings module,
      Provider<IsBrazeVendorEnabled> isBrazeVendorEnabledProvider) {
    this.module = module;
    this.isBrazeVendorEnabledProvider = isBrazeVendorEnabledProvider;
  }

  @Override
  public GetOneSignalID get() {
    // The flag is fetched here, each time get is called, and never stored.
    return provideGetOneSignalID(module, isBrazeVendorEnabledProvider.get());
  }

  /**
   * The parameter is named isBrazeEnabled, but its type is IsBrazeVendorEnabled, the same as the
   * field it comes from.
   */
  public static GetOneSignalID provideGetOneSignalID(PushNotificationsBindings instance,
      IsBrazeVendorEnabled isBrazeEnabled) {
    // checkNotNullFromProvides makes a null result from the module method throw.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOneSignalID(isBrazeEnabled));
  }
}
