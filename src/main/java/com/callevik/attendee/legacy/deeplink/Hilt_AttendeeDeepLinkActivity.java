/*
 * Injects AttendeeDeepLinkActivity's dependencies once, when the activity's context becomes
 * available. The constructor registers a listener that calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, takes its component, and uses it as
 * AttendeeDeepLinkActivity_GeneratedInjector to fill the activity.
 */
package com.callevik.attendee.legacy.deeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.callevik.shared.activities.SharedDeepLinkActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AttendeeDeepLinkActivity extends SharedDeepLinkActivity  {
  /**
   * Set before the injector is called, so any later inject call returns without injecting again.
   */
  private boolean injected = false;

  Hilt_AttendeeDeepLinkActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AttendeeDeepLinkActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this))
          .generatedComponent()).injectAttendeeDeepLinkActivity((AttendeeDeepLinkActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
