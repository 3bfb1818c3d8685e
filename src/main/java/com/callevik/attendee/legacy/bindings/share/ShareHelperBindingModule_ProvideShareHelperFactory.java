/*
 * Supplies an EventShareHelper built by ShareHelperBindingModule from an Activity. The Activity
 * comes from a provider resolved each time get() runs, so the helper is tied to whichever Activity
 * that provider yields. The static helper forwards to the module and rejects a null result.
 */
package com.callevik.attendee.legacy.bindings.share;

import android.app.Activity;

import com.callevik.android.shared.presentation.share.EventShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShareHelperBindingModule_ProvideShareHelperFactory implements Factory<EventShareHelper> {
  private final ShareHelperBindingModule module;

  // Must yield the Activity the share helper acts on; this factory adds no caching of its own.
  private final Provider<Activity> activityProvider;

  public ShareHelperBindingModule_ProvideShareHelperFactory(ShareHelperBindingModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EventShareHelper get() {
    return provideShareHelper(module, activityProvider.get());
  }

  public static ShareHelperBindingModule_ProvideShareHelperFactory create(
      ShareHelperBindingModule module, Provider<Activity> activityProvider) {
    return new ShareHelperBindingModule_ProvideShareHelperFactory(module, activityProvider);
  }

  public static EventShareHelper provideShareHelper(ShareHelperBindingModule instance,
      Activity activity) {
    // Throws instead of returning null if the module produces no helper.
    return Preconditions.checkNotNullFromProvides(instance.provideShareHelper(activity));
  }
}
