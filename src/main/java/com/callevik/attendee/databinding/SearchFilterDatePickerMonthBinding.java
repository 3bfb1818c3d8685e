/*
 * Gives typed access to the one text view of the month item layout. The inflate overloads build a
 * new view tree from search_filter_date_picker_month, and the bind overloads wrap a view that was
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which call into ViewDataBinding.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class SearchFilterDatePickerMonthBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView text;

  /**
   * Keeps the view the subclass resolved, in a final field. _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected SearchFilterDatePickerMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static SearchFilterDatePickerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root straight away. With false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterDatePickerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterDatePickerMonthBinding>inflateInternal(inflater, R.layout.search_filter_date_picker_month, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFilterDatePickerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterDatePickerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated detached and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<SearchFilterDatePickerMonthBinding>inflateInternal(inflater, R.layout.search_filter_date_picker_month, null, false, component);
  }

  public static SearchFilterDatePickerMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterDatePickerMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose binding belongs to search_filter_date_picker_month.
    return (SearchFilterDatePickerMonthBinding)bind(component, view, R.layout.search_filter_date_picker_month);
  }
}
