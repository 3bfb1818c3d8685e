/*
 * Gives typed access to the suggestion list screen. It holds four views: a coordinator layout, a
 * content container, an AppBarHeader and a RecyclerView. The inflate overloads build the tree from
 * search_filter_suggestion_fragment, and the bind overloads wrap an existing one. Each overload
 * without a component fetches DataBindingUtil's default component and forwards to the deprecated
 * version, which reaches ViewDataBinding. The root view of the layout has no field here;
 * SearchFilterSuggestionFragmentBindingImpl keeps that reference itself.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.AppBarHeader;

public abstract class SearchFilterSuggestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final AppBarHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the widgets in a fixed order and stores each one in a final field. _localFieldCount is
   * how many observable fields the base class will watch.
   */
  protected SearchFilterSuggestionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, LinearLayout fragmentContent,
      AppBarHeader header, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContent = fragmentContent;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SearchFilterSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterSuggestionFragmentBinding>inflateInternal(inflater, R.layout.search_filter_suggestion_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFilterSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must insert the returned root view itself.
    return ViewDataBinding.<SearchFilterSuggestionFragmentBinding>inflateInternal(inflater, R.layout.search_filter_suggestion_fragment, null, false, component);
  }

  public static SearchFilterSuggestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterSuggestionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view whose binding belongs to search_filter_suggestion_fragment.
    return (SearchFilterSuggestionFragmentBinding)bind(component, view, R.layout.search_filter_suggestion_fragment);
  }
}
