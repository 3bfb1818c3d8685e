/*
 * Holds typed references to the AppBarHeader and shadow view of the default who-to-follow
 * onboarding header, set once by the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.AppBarHeader;

public abstract class OnboardingWhoToFollowDefaultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final View shadow;

  /**
   * Subclasses pass the header first, then the shadow view.
   */
  protected OnboardingWhoToFollowDefaultHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarHeader header, View shadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.shadow = shadow;
  }
}
