/*
 * Builds DeletePushToken instances for Dagger from a PushTokenSync provider and a GetOneSignalID
 * provider. The constructor or create() only stores the providers. Each get() then pulls one value
 * from both and passes them to newInstance, so neither dependency is resolved before the first
 * get().
 */
package com.callevik.shared.push.usecase;

import com.callevik.shared.push.di.GetOneSignalID;
import com.callevik.shared.sync.PushTokenSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePushToken_Factory implements Factory<DeletePushToken> {
  private final Provider<PushTokenSync> pushTokenSyncProvider;

  private final Provider<GetOneSignalID> getOneSignalIDProvider;

  public DeletePushToken_Factory(Provider<PushTokenSync> pushTokenSyncProvider,
      Provider<GetOneSignalID> getOneSignalIDProvider) {
    this.pushTokenSyncProvider = pushTokenSyncProvider;
    this.getOneSignalIDProvider = getOneSignalIDProvider;
  }

  @Override
  public DeletePushToken get() {
    // Java evaluates arguments left to right, so the PushTokenSync provider is queried before the
    // GetOneSignalID provider; whether the values are shared or new depends on how those providers
    // are scoped.
    return newInstance(pushTokenSyncProvider.get(), getOneSignalIDProvider.get());
  }

  public static DeletePushToken_Factory create(Provider<PushTokenSync> pushTokenSyncProvider,
      Provider<GetOneSignalID> getOneSignalIDProvider) {
    return new DeletePushToken_Factory(pushTokenSyncProvider, getOneSignalIDProvider);
  }

  /**
   * Callers that already hold both dependencies can construct DeletePushToken directly here,
   * without going through providers.
   */
  public static DeletePushToken newInstance(PushTokenSync pushTokenSync,
      GetOneSignalID getOneSignalID) {
    return new DeletePushToken(pushTokenSync, getOneSignalID);
  }
}
