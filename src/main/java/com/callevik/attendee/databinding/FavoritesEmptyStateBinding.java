/*
 * Holds the title and subtitle text views of the favorites empty state and inflates that layout.
 * The three-argument inflate supplies DataBindingUtil's default component and defers to the
 * four-argument form. That form inflates R.layout.favorites_empty_state through inflateInternal
 * and returns the binding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

import com.callevik.attendee.R;

public abstract class FavoritesEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * subtitle comes before title in the parameter list. Both are CustomTypeFaceTextView, so
   * swapping them at a call site would compile without error.
   */
  protected FavoritesEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static FavoritesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoritesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoritesEmptyStateBinding>inflateInternal(inflater, R.layout.favorites_empty_state, root, attachToRoot, component);
  }
}
