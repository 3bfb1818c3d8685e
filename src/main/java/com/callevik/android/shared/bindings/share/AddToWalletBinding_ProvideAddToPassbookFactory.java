/*
 * Produces an AddToPassbook by taking five dependencies (Context, PackageManager, OkHttpClient,
 * NotificationPresenter and a CoroutineScope) from their providers and passing them to the
 * AddToWalletBinding's provideAddToPassbook method. get() is the per-request path, while the
 * static helper holds the actual call and the null check, so both routes enforce a non-null
 * result. This class caches nothing, so each get() builds a new result through the binding.
 */
package com.callevik.android.shared.bindings.share;

import android.content.Context;
import android.content.pm.PackageManager;

import com.callevik.android.pushnotifications.presentation.NotificationPresenter;
import com.callevik.android.shared.presentation.share.AddToPassbook;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

public final class AddToWalletBinding_ProvideAddToPassbookFactory implements Provider<AddToPassbook> {
  private final AddToWalletBinding instance;

  private final Provider<Context> context;

  private final Provider<PackageManager> packageManager;

  private final Provider<OkHttpClient> okHttp;

  private final Provider<NotificationPresenter> notificationsPresenter;

  private final Provider<CoroutineScope> mainScope;

  public AddToWalletBinding_ProvideAddToPassbookFactory(AddToWalletBinding instance,
      Provider<Context> context, Provider<PackageManager> packageManager,
      Provider<OkHttpClient> okHttp, Provider<NotificationPresenter> notificationsPresenter,
      Provider<CoroutineScope> mainScope) {
    this.instance = instance;
    this.context = context;
    this.packageManager = packageManager;
    this.okHttp = okHttp;
    this.notificationsPresenter = notificationsPresenter;
    this.mainScope = mainScope;
  }

  @Override
  public AddToPassbook get() {
    // The argument order must match the static helper's parameter list, whose names (client,
    // notificationPresenter, scope) differ from these fields but whose positions do not.
    return provideAddToPassbook(instance, context.get(), packageManager.get(), okHttp.get(), notificationsPresenter.get(), mainScope.get());
  }

  public static AddToPassbook provideAddToPassbook(AddToWalletBinding instance, Context context,
      PackageManager packageManager, OkHttpClient client,
      NotificationPresenter notificationPresenter, CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddToPassbook(context, packageManager, client, notificationPresenter, scope));
  }
}
