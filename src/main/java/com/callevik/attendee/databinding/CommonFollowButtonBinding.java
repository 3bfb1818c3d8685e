/*
 * Holds the follow ToggleButton and its LoadingView, and inflates the layout through the data
 * binding library so callers get the views as typed fields rather than looking them up.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.LoadingView;

/**
 * Binding of common_follow_button (a merge layout: the follow toggle and its loading spinner).
 */
public abstract class CommonFollowButtonBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor from a view the subclass located, so it stays non-null for
   * the binding's life.
   */
  @NonNull
  public final ToggleButton followButton;

  @NonNull
  public final LoadingView progressSpinner;

  protected CommonFollowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton followButton, LoadingView progressSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.progressSpinner = progressSpinner;
  }

  /**
   * Passes the library's default component, so callers without a component reach the same
   * inflation as the deprecated overload.
   */
  @NonNull
  public static CommonFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a plain ViewDataBinding for this layout id, hence the cast;
    // attachToRoot decides whether the inflated views join root.
    return (CommonFollowButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_follow_button, root, attachToRoot, component);
  }
}
