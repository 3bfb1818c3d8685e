/*
 * Typed holder for the find_something_row layout that exposes four child views: a divider, a heart
 * image, a FlowLayout of tags and a title text view. Callers create it with inflate, which builds
 * the row from its resource, or with bind, which wraps a view already built from it. Every short
 * overload supplies DataBindingUtil's default component and calls the longer form. The longer
 * forms call ViewDataBinding.inflateInternal or bind and cast the result to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Carries only the four view references. The subclass decides which mapped slot feeds each one.
 */
public abstract class FindSomethingRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView heartImageView;

  @NonNull
  public final FlowLayout tags;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * Parameters arrive in name order (divider, heartImageView, tags, title), not in slot order. The
   * subclass therefore passes tags from slot 4 before title from slot 3.
   */
  protected FindSomethingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView heartImageView, FlowLayout tags, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.heartImageView = heartImageView;
    this.tags = tags;
    this.title = title;
  }

  @NonNull
  public static FindSomethingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Recommended form. It passes the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FindSomethingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row is added to root. With attachToRoot false, root only
    // contributes layout params. The fixed layout id keeps the cast valid.
    return (FindSomethingRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.find_something_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FindSomethingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FindSomethingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag leave the row detached, with no container layout params.
    return (FindSomethingRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.find_something_row, null, false, bindingComponent);
  }

  public static FindSomethingRowBinding bind(@NonNull View view) {
    // Wraps an existing find_something_row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FindSomethingRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from find_something_row for the four fields to point at the expected
    // children.
    return (FindSomethingRowBinding)bind(bindingComponent, view, R.layout.find_something_row);
  }
}
