package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed view references for R.layout.feed_banner_event_holder. Every field is final and marked
 * non-null, so each view must exist in that layout.
 */
public abstract class FeedBannerEventHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are stored in parameter order,
   * so callers must pass them in that order and with matching types.
   */
  protected FeedBannerEventHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, PercentFrameLayout backgroundImageContainer, RelativeLayout banner,
      LinearLayout container, FloatingActionButton fab, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.banner = banner;
    this.container = container;
    this.fab = fab;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Same as the four-argument inflate, using the default DataBindingComponent. With attachToRoot
   * true, the inflated view is also added to root.
   */
  @NonNull
  public static FeedBannerEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_banner_event_holder, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FeedBannerEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedBannerEventHolderBinding>inflateInternal(inflater, R.layout.feed_banner_event_holder, root, attachToRoot, component);
  }

  /**
   * Passes a null root and false. The layout's root layout parameters are therefore not applied
   * until the view is added to a parent.
   */
  @NonNull
  public static FeedBannerEventHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_banner_event_holder, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FeedBannerEventHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedBannerEventHolderBinding>inflateInternal(inflater, R.layout.feed_banner_event_holder, null, false, component);
  }

  /**
   * view is expected to be the root of a feed_banner_event_holder layout. It is bound with the
   * default component.
   */
  public static FeedBannerEventHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FeedBannerEventHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this layout id is this class or a subclass.
    return (FeedBannerEventHolderBinding)bind(component, view, R.layout.feed_banner_event_holder);
  }
}
