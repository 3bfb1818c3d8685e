/*
 * Exposes typed references to the views of true_feed_error_view: a CustomTypeFaceButton for
 * retrying, a retry image and a title. It offers two ways to get them: inflating that layout, or
 * attaching to a view already inflated from it. All overloads pass the layout id to
 * ViewDataBinding.inflateInternal or bind, using the default component when none is given.
 * TrueFeedErrorViewBindingImpl supplies the view instances for these fields.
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
import com.callevik.components.ui.CustomTypeFaceButton;

public abstract class TrueFeedErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton retryQueryButton;

  @NonNull
  public final ImageView retryQueryButtonImage;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * TrueFeedErrorViewBindingImpl passes 0.
   */
  protected TrueFeedErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceButton retryQueryButton, ImageView retryQueryButtonImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryQueryButton = retryQueryButton;
    this.retryQueryButtonImage = retryQueryButtonImage;
    this.title = title;
  }

  @NonNull
  public static TrueFeedErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component. With attachToRoot true the
    // inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrueFeedErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrueFeedErrorViewBinding>inflateInternal(inflater, R.layout.true_feed_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static TrueFeedErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrueFeedErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root view.
    return ViewDataBinding.<TrueFeedErrorViewBinding>inflateInternal(inflater, R.layout.true_feed_error_view, null, false, component);
  }

  public static TrueFeedErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrueFeedErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from true_feed_error_view, because the cast expects bind to
    // return this type for that layout id.
    return (TrueFeedErrorViewBinding)bind(component, view, R.layout.true_feed_error_view);
  }
}
