/*
 * Builds UpdatePushToken instances for Dagger from the same two inputs DeletePushToken uses: a
 * PushTokenSync and a GetOneSignalID. Providers are captured when the factory is made, and nothing
 * is requested from them until get() is called.
 */
package com.callevik.shared.push.usecase;

import com.callevik.shared.push.di.GetOneSignalID;
import com.callevik.shared.sync.PushTokenSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePushToken_Factory implements Factory<UpdatePushToken> {
  private final Provider<PushTokenSync> pushTokenSyncProvider;

  private final Provider<GetOneSignalID> getOneSignalIDProvider;

  public UpdatePushToken_Factory(Provider<PushTokenSync> pushTokenSyncProvider,
      Provider<GetOneSignalID> getOneSignalIDProvider) {
    this.pushTokenSyncProvider = pushTokenSyncProvider;
    this.getOneSignalIDProvider = getOneSignalIDProvider;
  }

  @Override
  public UpdatePushToken get() {
    // One value is taken from each provider per call, sync first and then the ID, so repeated
    // get() calls yield separate UpdatePushToken objects even when the inner values are shared.
    return newInstance(pushTokenSyncProvider.get(), getOneSignalIDProvider.get());
  }

  public static UpdatePushToken_Factory create(Provider<PushTokenSync> pushTokenSyncProvider,
      Provider<GetOneSignalID> getOneSignalIDProvider) {
    return new UpdatePushToken_Factory(pushTokenSyncProvider, getOneSignalIDProvider);
  }

  /**
   * Static entry point for code that has the two dependencies in hand.
   */
  public static UpdatePushToken newInstance(PushTokenSync pushTokenSync,
      GetOneSignalID getOneSignalID) {
    return new UpdatePushToken(pushTokenSync, getOneSignalID);
  }
}
