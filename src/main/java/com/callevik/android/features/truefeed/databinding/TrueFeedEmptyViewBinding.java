/*
 * Exposes typed references to the retry image, title and subtitle views of the
 * true_feed_empty_view layout. It offers two ways to get them: inflating that layout, or attaching
 * to a view already inflated from it. Every overload leads to ViewDataBinding.inflateInternal or
 * bind with that layout id, using the default binding component when none is given.
 * TrueFeedEmptyViewBindingImpl supplies the view instances for these fields.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;

public abstract class TrueFeedEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView retryQueryButtonImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * TrueFeedEmptyViewBindingImpl passes 0.
   */
  protected TrueFeedEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView retryQueryButtonImage, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryQueryButtonImage = retryQueryButtonImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static TrueFeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. With attachToRoot true the
    // inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrueFeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrueFeedEmptyViewBinding>inflateInternal(inflater, R.layout.true_feed_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static TrueFeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrueFeedEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root view.
    return ViewDataBinding.<TrueFeedEmptyViewBinding>inflateInternal(inflater, R.layout.true_feed_empty_view, null, false, component);
  }

  public static TrueFeedEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrueFeedEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from true_feed_empty_view, because the cast expects bind to
    // return this type for that layout id.
    return (TrueFeedEmptyViewBinding)bind(component, view, R.layout.true_feed_empty_view);
  }
}
