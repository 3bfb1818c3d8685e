/*
 * Abstract data-binding type for the common_state_layout_empty layout, with the same view set as
 * the complete state: a button, an image, an image wrapper frame with a circle image, a title and
 * a subtitle. Instances reach callers through bind on a view that is already inflated. The
 * protected constructor receives the views from a concrete subclass.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonStateLayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final ImageView imageWrapperCircle;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  protected CommonStateLayoutEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton button, ImageView imageView,
      FrameLayout imageWrapper, ImageView imageWrapperCircle, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
    this.imageWrapperCircle = imageWrapperCircle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CommonStateLayoutEmptyBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component, which is null unless one
    // has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonStateLayoutEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds using the common_state_layout_empty layout ID and casts the runtime's result to this
    // type. component may be null.
    return (CommonStateLayoutEmptyBinding)bind(component, view, R.layout.common_state_layout_empty);
  }
}
