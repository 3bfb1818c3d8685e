/*
 * Abstract data-binding type for the common_state_layout_complete layout, holding a button, two
 * image views, an image wrapper frame, and title and subtitle text views. A concrete subclass
 * hands these views to the protected constructor. Callers get an instance through bind, which maps
 * an already inflated view to its binding for this layout ID.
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

public abstract class CommonStateLayoutCompleteBinding extends ViewDataBinding {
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

  protected CommonStateLayoutCompleteBinding(Object _bindingComponent, View _root,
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
  public static CommonStateLayoutCompleteBinding bind(@NonNull View view) {
    // Uses the default binding component, which is whatever DataBindingUtil.setDefaultComponent
    // last set and may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonStateLayoutCompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the data-binding runtime which binding class to create for the view. The
    // result is cast to this abstract type.
    return (CommonStateLayoutCompleteBinding)bind(component, view, R.layout.common_state_layout_complete);
  }
}
