package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Typed reference for R.layout.feed_tags_holder. tags is final and non-null, so the layout must
 * contain that FlowLayout.
 */
public abstract class FeedTagsHolderBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout tags;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The single view argument becomes tags.
   */
  protected FeedTagsHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tags = tags;
  }

  /**
   * Delegates with the default DataBindingComponent. attachToRoot true also adds the inflated view
   * to root.
   */
  @NonNull
  public static FeedTagsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_tags_holder, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FeedTagsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTagsHolderBinding>inflateInternal(inflater, R.layout.feed_tags_holder, root, attachToRoot, component);
  }

  /**
   * Uses a null root and false, so the view is returned detached.
   */
  @NonNull
  public static FeedTagsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_tags_holder, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FeedTagsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedTagsHolderBinding>inflateInternal(inflater, R.layout.feed_tags_holder, null, false, component);
  }

  /**
   * view should be the root of a feed_tags_holder layout. It is bound with the default component.
   */
  public static FeedTagsHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FeedTagsHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for this layout id is this type.
    return (FeedTagsHolderBinding)bind(component, view, R.layout.feed_tags_holder);
  }
}
