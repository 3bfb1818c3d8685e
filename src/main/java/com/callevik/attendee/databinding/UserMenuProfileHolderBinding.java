/*
 * Abstract data binding for a profile row with a chevron image and two custom-typeface text views.
 * The static inflate methods are the entry point. The three-argument form supplies the default
 * binding component. Both forms inflate R.layout.user_menu_profile_holder through inflateInternal
 * and cast the result to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class UserMenuProfileHolderBinding extends ViewDataBinding {
  public final ImageView userMenuProfileChevron;

  public final CustomTypeFaceTextView userMenuProfileText;

  public final CustomTypeFaceTextView userMenuProfileValue;

  protected UserMenuProfileHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userMenuProfileChevron, CustomTypeFaceTextView userMenuProfileText,
      CustomTypeFaceTextView userMenuProfileValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userMenuProfileChevron = userMenuProfileChevron;
    this.userMenuProfileText = userMenuProfileText;
    this.userMenuProfileValue = userMenuProfileValue;
  }

  @NonNull
  public static UserMenuProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMenuProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; the cast
    // expects that layout to produce a binding of this type.
    return (UserMenuProfileHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_menu_profile_holder, root, attachToRoot, component);
  }
}
