/*
 * Gives typed access to the single ImageView of the custom_circular_background_view layout. It
 * also offers static entry points that either inflate that layout or attach to a view that is
 * already inflated. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which hands the
 * layout id to ViewDataBinding. The subclass supplies the view reference through the protected
 * constructor.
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

public abstract class CustomCircularBackgroundViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and final, so the binding always points at the same image view for
   * its lifetime.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks; the
   * subclass passes the view it found in the layout.
   */
  protected CustomCircularBackgroundViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
  }

  @NonNull
  public static CustomCircularBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Filling in the default component here keeps this overload and the four-argument one in
    // agreement, so both end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_circular_background_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomCircularBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends its layout parameters to the inflated
    // view and does not receive it as a child.
    return ViewDataBinding.<CustomCircularBackgroundViewBinding>inflateInternal(inflater, R.layout.custom_circular_background_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCircularBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_circular_background_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomCircularBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view gets no parent layout parameters
    // and is returned detached.
    return ViewDataBinding.<CustomCircularBackgroundViewBinding>inflateInternal(inflater, R.layout.custom_circular_background_view, null, false, component);
  }

  public static CustomCircularBackgroundViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomCircularBackgroundViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists instead of inflating one; the cast assumes the view came
    // from custom_circular_background_view.
    return (CustomCircularBackgroundViewBinding)bind(component, view, R.layout.custom_circular_background_view);
  }
}
