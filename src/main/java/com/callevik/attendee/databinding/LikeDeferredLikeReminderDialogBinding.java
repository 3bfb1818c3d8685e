/*
 * Holds typed references to a dialog's start button, cancel image button and heart image. A
 * subclass finds these views and passes them to the protected constructor, which stores each one
 * once in a final field.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;

public abstract class LikeDeferredLikeReminderDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView heartImageView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The three views are kept exactly as
   * passed.
   */
  protected LikeDeferredLikeReminderDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonGetStarted, ImageButton cancelButton,
      ImageView heartImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetStarted = buttonGetStarted;
    this.cancelButton = cancelButton;
    this.heartImageView = heartImageView;
  }
}
