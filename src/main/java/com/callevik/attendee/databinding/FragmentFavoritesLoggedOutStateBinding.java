/*
 * Holds the views of the logged-out favorites layout (a login button and three text views) as
 * final fields, for code that displays that screen. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_favorites_logged_out_state. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. A subclass builds the
 * instance and hands the views in through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceButton;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class FragmentFavoritesLoggedOutStateBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonLogin;

  @NonNull
  public final CustomTypeFaceTextView description;

  @NonNull
  public final CustomTypeFaceTextView exploreEvents;

  @NonNull
  public final CustomTypeFaceTextView header;

  /**
   * The subclass passes the views already found in the layout; _localFieldCount is the number of
   * observable fields this binding tracks, and it is forwarded unchanged to ViewDataBinding.
   */
  protected FragmentFavoritesLoggedOutStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonLogin, CustomTypeFaceTextView description,
      CustomTypeFaceTextView exploreEvents, CustomTypeFaceTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.description = description;
    this.exploreEvents = exploreEvents;
    this.header = header;
  }

  @NonNull
  public static FragmentFavoritesLoggedOutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Substitutes the app-wide default binding component, so callers without a custom component
    // get the same result as the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favorites_logged_out_state, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavoritesLoggedOutStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates this binding over it. When attachToParent is
    // false, parent only supplies layout parameters and the returned root is not added to it.
    return ViewDataBinding.<FragmentFavoritesLoggedOutStateBinding>inflateInternal(inflater, R.layout.fragment_favorites_logged_out_state, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFavoritesLoggedOutStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_favorites_logged_out_state, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFavoritesLoggedOutStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element, and the view is returned unattached.
    return ViewDataBinding.<FragmentFavoritesLoggedOutStateBinding>inflateInternal(inflater, R.layout.fragment_favorites_logged_out_state, null, false, component);
  }

  public static FragmentFavoritesLoggedOutStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFavoritesLoggedOutStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the lookup creates, and the cast relies on that
    // class being this type.
    return (FragmentFavoritesLoggedOutStateBinding)bind(component, view, R.layout.fragment_favorites_logged_out_state);
  }
}
