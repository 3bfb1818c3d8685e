/*
 * Typed holder for the header_row layout. It exposes an inner LinearLayout and three
 * CustomTypeFaceTextView children: past, subtitle and title. Callers create it with inflate, which
 * builds the row from its resource, or with bind, which wraps a view that already exists. The
 * short overloads supply DataBindingUtil's default component and call the longer forms. The longer
 * forms call ViewDataBinding.inflateInternal or bind and cast the result to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

/**
 * Holds view references only. The Impl subclass sets the drawable on past when it rebinds.
 */
public abstract class HeaderRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inner;

  @NonNull
  public final CustomTypeFaceTextView past;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Arguments come in name order (inner, past, subtitle, title), which differs from slot order.
   * The subclass reads them from slots 4, 1, 3 and 2 in that order.
   */
  protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inner, CustomTypeFaceTextView past, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inner = inner;
    this.past = past;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred form. It forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row joins root. With attachToRoot false, root only lends layout
    // params. The fixed layout id keeps the cast valid.
    return (HeaderRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag leave the row unattached and without container layout params.
    return (HeaderRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_row, null, false, bindingComponent);
  }

  public static HeaderRowBinding bind(@NonNull View view) {
    // Wraps an existing header_row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static HeaderRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from header_row for inner, past, subtitle and title to match its
    // children.
    return (HeaderRowBinding)bind(bindingComponent, view, R.layout.header_row);
  }
}
