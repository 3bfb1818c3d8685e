/*
 * Holds typed references to the views of the user account settings layout and inflates that layout
 * into a binding. The inflate overloads hand R.layout.user_account_settings to
 * ViewDataBinding.inflateInternal. The concrete subclass then locates each view and passes it to
 * the protected constructor, which stores it in a final field that stays fixed for the binding's
 * life.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.event.ui.SettingsMenuComponent;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView labelEditPicture;

  @NonNull
  public final SettingsMenuComponent menuChangePassword;

  @NonNull
  public final SettingsMenuComponent menuEmail;

  @NonNull
  public final SettingsMenuComponent menuName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * _localFieldCount is the number of observable fields that ViewDataBinding tracks, and the
   * concrete subclass passes 0.
   */
  protected UserAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView labelEditPicture, SettingsMenuComponent menuChangePassword,
      SettingsMenuComponent menuEmail, SettingsMenuComponent menuName, ImageView profileImage,
      StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelEditPicture = labelEditPicture;
    this.menuChangePassword = menuChangePassword;
    this.menuEmail = menuEmail;
    this.menuName = menuName;
    this.profileImage = profileImage;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
    // layout parameters and the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAccountSettingsBinding>inflateInternal(inflater, R.layout.user_account_settings, root, attachToRoot, component);
  }
}
