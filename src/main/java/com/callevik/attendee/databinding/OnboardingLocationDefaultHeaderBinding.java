/*
 * Exposes the AppBarHeader of the default onboarding location header and the child binding of its
 * included location-picker search header, so callers reach the included views through that child.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.AppBarHeader;

public abstract class OnboardingLocationDefaultHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final LocationPickerSearchHeaderBinding locationPickerSearchHeader;

  /**
   * Both fields are set only here, header first and the child binding second.
   */
  protected OnboardingLocationDefaultHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarHeader header,
      LocationPickerSearchHeaderBinding locationPickerSearchHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.locationPickerSearchHeader = locationPickerSearchHeader;
  }
}
