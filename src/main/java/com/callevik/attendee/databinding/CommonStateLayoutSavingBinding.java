/*
 * Abstract data-binding type for the common_state_layout_saving layout. Like the loading state, it
 * holds an image, its wrapper frame, and title and subtitle text views, with no button. Callers
 * get it through bind on an inflated view, and a concrete subclass provides the views to the
 * constructor.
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
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonStateLayoutSavingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final CustomTypeFaceTextView subtitle;

  @NonNull
  public final CustomTypeFaceTextView title;

  protected CommonStateLayoutSavingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, FrameLayout imageWrapper,
      CustomTypeFaceTextView subtitle, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static CommonStateLayoutSavingBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component, possibly null, to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonStateLayoutSavingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The common_state_layout_saving ID selects which binding the runtime builds; the result is
    // cast to this type.
    return (CommonStateLayoutSavingBinding)bind(component, view, R.layout.common_state_layout_saving);
  }
}
