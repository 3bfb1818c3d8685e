/*
 * Holds typed references to the login button, the logout button, their StateSelector and the
 * RecyclerView of the user_menu_fragment layout. The constructor only stores the views it is
 * given, in field order. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.user_menu_fragment, which inflates the layout and returns the binding for its root.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateSelector;

public abstract class UserMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final StateSelector loginButtonsState;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RecyclerView recyclerview;

  protected UserMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, StateSelector loginButtonsState, Button logoutButton,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginButtonsState = loginButtonsState;
    this.logoutButton = logoutButton;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static UserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one. Root supplies layout parameters and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserMenuFragmentBinding>inflateInternal(inflater, R.layout.user_menu_fragment, root, attachToRoot, component);
  }
}
