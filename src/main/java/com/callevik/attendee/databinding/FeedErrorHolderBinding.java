package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceButton;

/**
 * Typed view references for R.layout.feed_error_holder. All fields are final and non-null, so
 * imageView, layout and retry must each exist in that layout.
 */
public abstract class FeedErrorHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTypeFaceButton retry;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The three views are stored in
   * parameter order.
   */
  protected FeedErrorHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layout, CustomTypeFaceButton retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layout = layout;
    this.retry = retry;
  }

  /**
   * Delegates with the default DataBindingComponent. attachToRoot true also adds the inflated view
   * to root.
   */
  @NonNull
  public static FeedErrorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_error_holder, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FeedErrorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedErrorHolderBinding>inflateInternal(inflater, R.layout.feed_error_holder, root, attachToRoot, component);
  }

  /**
   * Uses a null root and false, so the view comes back detached and without layout parameters from
   * a parent.
   */
  @NonNull
  public static FeedErrorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_error_holder, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FeedErrorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedErrorHolderBinding>inflateInternal(inflater, R.layout.feed_error_holder, null, false, component);
  }

  /**
   * view should be the root of a feed_error_holder layout. It is bound with the default component.
   */
  public static FeedErrorHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FeedErrorHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is this class or a subclass.
    return (FeedErrorHolderBinding)bind(component, view, R.layout.feed_error_holder);
  }
}
