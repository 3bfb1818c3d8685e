/*
 * Holds typed references to the seven views of the deferred save-event dialog: the start and
 * cancel buttons, the event image and name, a percent-based image frame, an overlay and a share
 * image. A subclass finds the views and passes them to the protected constructor, which stores
 * each one once. Every field is final and marked non-null.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class LikeDeferredSaveEventDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CustomTypeFaceTextView eventName;

  @NonNull
  public final PercentFrameLayout image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ImageView shareButton;

  /**
   * Arguments are stored as given. A subclass must pass them in this parameter order, whatever
   * order it found them in.
   */
  protected LikeDeferredSaveEventDialogBinding(Object _bindingComponent, View _root,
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
}
