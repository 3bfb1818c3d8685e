/*
 * Exposes the fourteen views of the search home layout as public final fields, including the
 * search box, the three picker text views, the buttons and the suggestions list with its state
 * layout and wrapper. The static inflate methods build a new tree from
 * R.layout.search_home_fragment, and the bind methods wrap a view already inflated from it.
 * Overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated overloads, which go through ViewDataBinding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomCircularView;
import com.callevik.components.ui.CustomTypeFaceButton;
import com.callevik.components.ui.CustomTypeFaceEditText;
import com.callevik.components.ui.UnderlineTextView;
import com.callevik.shared.ui.StateLayout;

public abstract class SearchHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clickableBackground;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final CustomCircularView customCircularView;

  @NonNull
  public final UnderlineTextView datePicker;

  @NonNull
  public final CustomTypeFaceButton fab;

  @NonNull
  public final UnderlineTextView locationPicker;

  @NonNull
  public final UnderlineTextView moodPicker;

  @NonNull
  public final CustomTypeFaceEditText search;

  @NonNull
  public final LinearLayout searchFilters;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CustomTypeFaceButton suggestionsFab;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final StateLayout suggestionsStateLayout;

  @NonNull
  public final FrameLayout suggestionsWrapper;

  /**
   * The constructor only stores each argument in the field of the same name, so the subclass must
   * pass the views in this order.
   */
  protected SearchHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clickableBackground, FrameLayout contentWrapper,
      CustomCircularView customCircularView, UnderlineTextView datePicker,
      CustomTypeFaceButton fab, UnderlineTextView locationPicker, UnderlineTextView moodPicker,
      CustomTypeFaceEditText search, LinearLayout searchFilters, ImageView searchIcon,
      CustomTypeFaceButton suggestionsFab, RecyclerView suggestionsRecyclerView,
      StateLayout suggestionsStateLayout, FrameLayout suggestionsWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableBackground = clickableBackground;
    this.contentWrapper = contentWrapper;
    this.customCircularView = customCircularView;
    this.datePicker = datePicker;
    this.fab = fab;
    this.locationPicker = locationPicker;
    this.moodPicker = moodPicker;
    this.search = search;
    this.searchFilters = searchFilters;
    this.searchIcon = searchIcon;
    this.suggestionsFab = suggestionsFab;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.suggestionsStateLayout = suggestionsStateLayout;
    this.suggestionsWrapper = suggestionsWrapper;
  }

  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates search_home_fragment and returns its binding, typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to inflation without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached tree that the caller has to add to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_home_fragment, null, false, component);
  }

  public static SearchHomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from search_home_fragment, since that layout ID decides which
    // binding class is created.
    return (SearchHomeFragmentBinding)bind(component, view, R.layout.search_home_fragment);
  }
}
