package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

/**
 * Typed view references for R.layout.feed_beta_holder. All three fields are final and non-null, so
 * the layout must contain each view.
 */
public abstract class FeedBetaHolderBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final CustomTypeFaceTextView server;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. button, close and server are stored
   * in parameter order.
   */
  protected FeedBetaHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageButton close, CustomTypeFaceTextView server) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.close = close;
    this.server = server;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(). attachToRoot true also adds the inflated
   * view to root.
   */
  @NonNull
  public static FeedBetaHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_beta_holder, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FeedBetaHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedBetaHolderBinding>inflateInternal(inflater, R.layout.feed_beta_holder, root, attachToRoot, component);
  }

  /**
   * Uses a null root and false, so the view is returned detached and without parent layout
   * parameters.
   */
  @NonNull
  public static FeedBetaHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_beta_holder, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FeedBetaHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedBetaHolderBinding>inflateInternal(inflater, R.layout.feed_beta_holder, null, false, component);
  }

  /**
   * view should be the root of a feed_beta_holder layout. It is bound with the default component.
   */
  public static FeedBetaHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FeedBetaHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (FeedBetaHolderBinding)bind(component, view, R.layout.feed_beta_holder);
  }
}
