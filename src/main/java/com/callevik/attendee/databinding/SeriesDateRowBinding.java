/*
 * Exposes the two text views of the series date row as public final fields and provides ways to
 * obtain that row. The inflate overloads build R.layout.series_date_row under an optional parent
 * or detached, and the bind overloads wrap a view already inflated from it. No bindable values are
 * declared, so any text in the row is set through text1 and text2 rather than by this binding. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SeriesDateRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView text1;

  @NonNull
  public final CustomTypeFaceTextView text2;

  /**
   * The subclass supplies both views after mapping them from the inflated layout, and they are
   * stored once and never reassigned.
   */
  protected SeriesDateRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView text1, CustomTypeFaceTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static SeriesDateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesDateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout params and the caller is left to add
    // the row.
    return (SeriesDateRowBinding)ViewDataBinding.<SeriesDateRowBinding>inflateInternal(inflater, R.layout.series_date_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SeriesDateRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesDateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SeriesDateRowBinding)ViewDataBinding.<SeriesDateRowBinding>inflateInternal(inflater, R.layout.series_date_row, null, false, bindingComponent);
  }

  public static SeriesDateRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesDateRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding class is created, and the cast assumes view came from
    // series_date_row.
    return (SeriesDateRowBinding)bind(bindingComponent, view, R.layout.series_date_row);
  }
}
