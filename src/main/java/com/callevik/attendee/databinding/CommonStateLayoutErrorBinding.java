/*
 * Abstract data-binding type for the common_state_layout_error layout. It exposes a CardView named
 * cta, an image, a retry button and a title, with no subtitle. Callers obtain it through bind on
 * an already inflated view, and a concrete subclass supplies the views to the protected
 * constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonStateLayoutErrorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cta;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTypeFaceButton retryButton;

  @NonNull
  public final CustomTypeFaceTextView title;

  protected CommonStateLayoutErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cta, ImageView imageView, CustomTypeFaceButton retryButton,
      CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cta = cta;
    this.imageView = imageView;
    this.retryButton = retryButton;
    this.title = title;
  }

  @NonNull
  public static CommonStateLayoutErrorBinding bind(@NonNull View view) {
    // Forwards to the overload below, supplying DataBindingUtil's default component, which may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonStateLayoutErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data-binding runtime for the binding tied to common_state_layout_error and casts it
    // to this type.
    return (CommonStateLayoutErrorBinding)bind(component, view, R.layout.common_state_layout_error);
  }
}
