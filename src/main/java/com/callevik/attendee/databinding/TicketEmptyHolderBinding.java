/*
 * Exposes the button, image, image wrapper, circle image and title of the ticket empty holder
 * layout as final fields that the protected constructor assigns once. inflate is the entry point.
 * The three-argument form forwards to the deprecated four-argument form with DataBindingUtil's
 * default component, and that form inflates R.layout.ticket_empty_holder through
 * ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class TicketEmptyHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imageWrapper;

  @NonNull
  public final ImageView imageWrapperCircle;

  @NonNull
  public final CustomTypeFaceTextView title;

  protected TicketEmptyHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceButton button, ImageView imageView, FrameLayout imageWrapper,
      ImageView imageWrapperCircle, CustomTypeFaceTextView title) {
    // The base class is initialised before the view fields are assigned, and the count passed here
    // sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.imageWrapper = imageWrapper;
    this.imageWrapperCircle = imageWrapperCircle;
    this.title = title;
  }

  @NonNull
  public static TicketEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type, so callers need
    // no cast.
    return ViewDataBinding.<TicketEmptyHolderBinding>inflateInternal(inflater, R.layout.ticket_empty_holder, root, attachToRoot, component);
  }
}
