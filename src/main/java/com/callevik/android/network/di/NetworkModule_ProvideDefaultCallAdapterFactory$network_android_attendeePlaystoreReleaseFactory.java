/*
 * Produces the DefaultCallAdapterFactory by passing a LoggingCallWrapper into
 * NetworkModule.provideDefaultCallAdapterFactory$network_android_attendeePlaystoreRelease. That
 * factory is one of the Retrofit provider's inputs. The chain that reaches it runs from
 * NetworkLogger to LoggingCallWrapper to this adapter factory.
 */
package com.callevik.android.network.di;

import com.callevik.android.network.wrapper.DefaultCallAdapterFactory;
import com.callevik.android.network.wrapper.LoggingCallWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideDefaultCallAdapterFactory$network_android_attendeePlaystoreReleaseFactory implements Provider<DefaultCallAdapterFactory> {
  private final NetworkModule module;

  /**
   * Fetched on each get(), so the wrapper's lifetime follows its own binding's scope.
   */
  private final Provider<LoggingCallWrapper> callWrapperProvider;

  public NetworkModule_ProvideDefaultCallAdapterFactory$network_android_attendeePlaystoreReleaseFactory(
      NetworkModule module, Provider<LoggingCallWrapper> callWrapperProvider) {
    this.module = module;
    this.callWrapperProvider = callWrapperProvider;
  }

  @Override
  public DefaultCallAdapterFactory get() {
    // Goes through the static method of the same name, so the module call and the null check live
    // in one place.
    return provideDefaultCallAdapterFactory$network_android_attendeePlaystoreRelease(module, callWrapperProvider.get());
  }

  public static DefaultCallAdapterFactory provideDefaultCallAdapterFactory$network_android_attendeePlaystoreRelease(
      NetworkModule instance, LoggingCallWrapper callWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultCallAdapterFactory$network_android_attendeePlaystoreRelease(callWrapper));
  }
}
