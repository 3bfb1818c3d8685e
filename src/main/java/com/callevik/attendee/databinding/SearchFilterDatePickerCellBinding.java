/*
 * Holds typed references to the two views of the search filter date picker cell layout: the cell
 * text and the FrameLayout behind it. Static inflate and bind methods reach ViewDataBinding with
 * R.layout.search_filter_date_picker_cell. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated explicit-component overloads.
 * A concrete subclass supplies both views to the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Abstract; inflate and bind return a concrete subclass such as
 * SearchFilterDatePickerCellBindingImpl.
 */
public abstract class SearchFilterDatePickerCellBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView cell;

  /**
   * In SearchFilterDatePickerCellBindingImpl this is the layout's root view, so changing its size
   * or background changes the whole cell.
   */
  public final FrameLayout cellBackground;

  protected SearchFilterDatePickerCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView cell, FrameLayout cellBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cell = cell;
    this.cellBackground = cellBackground;
  }

  @NonNull
  public static SearchFilterDatePickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the cell to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFilterDatePickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterDatePickerCellBinding>inflateInternal(inflater, R.layout.search_filter_date_picker_cell, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFilterDatePickerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFilterDatePickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned cell to a container itself.
    return ViewDataBinding.<SearchFilterDatePickerCellBinding>inflateInternal(inflater, R.layout.search_filter_date_picker_cell, null, false, component);
  }

  public static SearchFilterDatePickerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterDatePickerCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a search_filter_date_picker_cell tree, because the result is
    // cast to this type.
    return (SearchFilterDatePickerCellBinding)bind(component, view, R.layout.search_filter_date_picker_cell);
  }
}
