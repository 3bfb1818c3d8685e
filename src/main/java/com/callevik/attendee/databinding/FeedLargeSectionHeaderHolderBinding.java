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

/**
 * Typed reference for R.layout.feed_large_section_header_holder. bucketName is final and non-null,
 * so that layout must contain it.
 */
public abstract class FeedLargeSectionHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView bucketName;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The single view argument becomes
   * bucketName.
   */
  protected FeedLargeSectionHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView bucketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bucketName = bucketName;
  }

  /**
   * Delegates with the default DataBindingComponent. attachToRoot true also adds the inflated view
   * to root.
   */
  @NonNull
  public static FeedLargeSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_large_section_header_holder, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FeedLargeSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedLargeSectionHeaderHolderBinding>inflateInternal(inflater, R.layout.feed_large_section_header_holder, root, attachToRoot, component);
  }

  /**
   * Uses a null root and false. The view comes back detached, with no layout parameters from a
   * parent.
   */
  @NonNull
  public static FeedLargeSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.feed_large_section_header_holder, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FeedLargeSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedLargeSectionHeaderHolderBinding>inflateInternal(inflater, R.layout.feed_large_section_header_holder, null, false, component);
  }

  /**
   * view should be the root of a feed_large_section_header_holder layout. It is bound with the
   * default component.
   */
  public static FeedLargeSectionHeaderHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FeedLargeSectionHeaderHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is this class or a subclass.
    return (FeedLargeSectionHeaderHolderBinding)bind(component, view, R.layout.feed_large_section_header_holder);
  }
}
