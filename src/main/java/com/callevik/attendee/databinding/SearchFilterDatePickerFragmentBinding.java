/*
 * Holds typed references to the views of the search filter date picker fragment layout: a content
 * container, a toolbar, a selection title, a week-days header row and a RecyclerView. Static
 * inflate and bind methods use ViewDataBinding with R.layout.search_filter_date_picker_fragment.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. The protected constructor only stores the views that a
 * concrete subclass passes to it.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Abstract; the object returned by inflate or bind is a concrete subclass that finds these five
 * views.
 */
public abstract class SearchFilterDatePickerFragmentBinding extends ViewDataBinding {
  public final LinearLayout fragmentContent;

  /**
   * The RecyclerView is exposed as is, with no adapter or layout manager set here, so the caller
   * must set both before any items appear.
   */
  public final RecyclerView recyclerView;

  public final CustomTypeFaceTextView selectionTitle;

  /**
   * This is androidx.appcompat's Toolbar, so the hosting activity would need AppCompat to use it
   * as an action bar.
   */
  public final Toolbar toolbar;

  public final LinearLayout weekDaysHeader;

  /**
   * The views are stored as given; a null argument leaves its field null.
   */
  protected SearchFilterDatePickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentContent, RecyclerView recyclerView,
      CustomTypeFaceTextView selectionTitle, Toolbar toolbar, LinearLayout weekDaysHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.recyclerView = recyclerView;
    this.selectionTitle = selectionTitle;
    this.toolbar = toolbar;
    this.weekDaysHeader = weekDaysHeader;
  }

  @NonNull
  public static SearchFilterDatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false, which is typical for a fragment's
    // container, uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFilterDatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterDatePickerFragmentBinding>inflateInternal(inflater, R.layout.search_filter_date_picker_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFilterDatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFilterDatePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view lacks parent layout parameters until it is placed
    // in a container.
    return ViewDataBinding.<SearchFilterDatePickerFragmentBinding>inflateInternal(inflater, R.layout.search_filter_date_picker_fragment, null, false, component);
  }

  public static SearchFilterDatePickerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterDatePickerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a search_filter_date_picker_fragment tree, because the result
    // is cast to this type.
    return (SearchFilterDatePickerFragmentBinding)bind(component, view, R.layout.search_filter_date_picker_fragment);
  }
}
