/*
 * Static setters that each write one dependency into the matching field of a SharedDebugFragment.
 * The dependencies cover network logging, push-token lookups, clipboard copying, leak detection,
 * host selection, authentication, credentials and an IO coroutine dispatcher. Each call assigns
 * its argument as given, with no null check and no ordering between calls. A field keeps its
 * previous value until its own setter runs.
 */
package com.callevik.shared.debug;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.configuration.environment.usecase.SetHost;
import com.callevik.android.network.logging.NetworkLogger;
import com.callevik.auth.Authentication;
import com.callevik.auth.CredentialsStorage;
import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper;
import com.callevik.shared.debug.usecase.GetBrazePushToken;
import com.callevik.shared.debug.usecase.GetFirebasePushToken;
import com.callevik.shared.utilities.CopyToClipboard;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Has no fields. Every method is static and changes only the fragment instance passed in.
 */
public final class SharedDebugFragment_MembersInjector {
  public static void injectNetworkLogger(SharedDebugFragment instance, NetworkLogger networkLogger) {
    instance.networkLogger = networkLogger;
  }

  public static void injectGetFirebasePushToken(SharedDebugFragment instance,
      GetFirebasePushToken getFirebasePushToken) {
    instance.getFirebasePushToken = getFirebasePushToken;
  }

  public static void injectGetBrazePushToken(SharedDebugFragment instance,
      GetBrazePushToken getBrazePushToken) {
    instance.getBrazePushToken = getBrazePushToken;
  }

  public static void injectCopyToClipboard(SharedDebugFragment instance,
      CopyToClipboard copyToClipboard) {
    instance.copyToClipboard = copyToClipboard;
  }

  public static void injectMemoryLeakDetectorWrapper(SharedDebugFragment instance,
      MemoryLeakDetectorWrapper memoryLeakDetectorWrapper) {
    instance.memoryLeakDetectorWrapper = memoryLeakDetectorWrapper;
  }

  /**
   * Reading the host and changing it go through two separate objects, so the fragment needs both
   * setters applied before it can do both.
   */
  public static void injectGetHost(SharedDebugFragment instance, GetHost getHost) {
    instance.getHost = getHost;
  }

  public static void injectSetHost(SharedDebugFragment instance, SetHost setHost) {
    instance.setHost = setHost;
  }

  public static void injectAuthentication(SharedDebugFragment instance,
      Authentication authentication) {
    instance.authentication = authentication;
  }

  /**
   * The dispatcher is stored exactly as passed in. Which threads it runs work on is decided by the
   * code that supplies it, not here.
   */
  public static void injectIoDispatcher(SharedDebugFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  /**
   * Only this field is written. Credentials handling lives in the CredentialsStorage object passed
   * in.
   */
  public static void injectCredentialsStorage(SharedDebugFragment instance,
      CredentialsStorage credentialsStorage) {
    instance.credentialsStorage = credentialsStorage;
  }
}
