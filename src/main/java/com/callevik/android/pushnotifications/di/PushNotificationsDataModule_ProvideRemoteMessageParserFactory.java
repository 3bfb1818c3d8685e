/*
 * Provides the RemoteMessageParser by passing a UriNormalizer from its provider to the data
 * module's provideRemoteMessageParser method. The service logic factory takes this parser type as
 * one of its inputs.
 */
package com.callevik.android.pushnotifications.di;

import com.callevik.android.pushnotifications.data.RemoteMessageParser;
import com.callevik.android.pushnotifications.data.UriNormalizer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotificationsDataModule_ProvideRemoteMessageParserFactory implements Provider<RemoteMessageParser> {
  private final PushNotificationsDataModule module;

  private final Provider<UriNormalizer> uriNormalizerProvider;

  public PushNotificationsDataModule_ProvideRemoteMessageParserFactory(
      PushNotificationsDataModule module, Provider<UriNormalizer> uriNormalizerProvider) {
    this.module = module;
    this.uriNormalizerProvider = uriNormalizerProvider;
  }

  public static RemoteMessageParser provideRemoteMessageParser(PushNotificationsDataModule instance,
      UriNormalizer uriNormalizer) {
    // Rejects a null parser with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteMessageParser(uriNormalizer));
  }

  @Override
  public RemoteMessageParser get() {
    // The normalizer is resolved anew on each call.
    return provideRemoteMessageParser(module, uriNormalizerProvider.get());
  }
}
