/*
 * Holds typed references to the seven views of the deferred_save_event_dialog layout and offers
 * factories to inflate the layout or wrap an existing view. The views include a PercentFrameLayout
 * named image, an event image and name, an overlay view, and share and cancel controls. The short
 * inflate and bind overloads add DataBindingUtil's default component and forward to the deprecated
 * forms, which pass the layout id to ViewDataBinding. The subclass resolves each view and supplies
 * all seven through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceButton;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class DeferredSaveEventDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CustomTypeFaceTextView eventName;

  /**
   * Typed as PercentFrameLayout, so changing that view's class in the layout requires changing
   * this field and the matching cast in the subclass.
   */
  @NonNull
  public final PercentFrameLayout image;

  /**
   * Declared as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView shareButton;

  /**
   * Arguments are matched by position, so a view added to or removed from the layout shifts every
   * later parameter here and in the subclass call.
   */
  protected DeferredSaveEventDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonGetStarted, ImageButton cancelButton,
      ImageView eventImageView, CustomTypeFaceTextView eventName, PercentFrameLayout image,
      View imageOverlay, ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetStarted = buttonGetStarted;
    this.cancelButton = cancelButton;
    this.eventImageView = eventImageView;
    this.eventName = eventName;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.shareButton = shareButton;
  }

  @NonNull
  public static DeferredSaveEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so this and the four-argument overload build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deferred_save_event_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DeferredSaveEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only lends its layout parameters to the
    // inflated view.
    return ViewDataBinding.<DeferredSaveEventDialogBinding>inflateInternal(inflater, R.layout.deferred_save_event_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeferredSaveEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.deferred_save_event_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DeferredSaveEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view has no parent layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<DeferredSaveEventDialogBinding>inflateInternal(inflater, R.layout.deferred_save_event_dialog, null, false, component);
  }

  public static DeferredSaveEventDialogBinding bind(@NonNull View view) {
    // Same default-component pattern as the inflate overloads, applied to a view that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DeferredSaveEventDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from deferred_save_event_dialog; a view from another layout
    // would yield a different binding type.
    return (DeferredSaveEventDialogBinding)bind(component, view, R.layout.deferred_save_event_dialog);
  }
}
