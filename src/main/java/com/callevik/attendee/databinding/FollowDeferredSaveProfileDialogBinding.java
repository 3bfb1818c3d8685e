/*
 * Holds typed references to the four views of a dialog layout: a start button, a cancel image
 * button, an image and a title. Callers read these fields instead of looking views up by id. A
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * once in a final field.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class FollowDeferredSaveProfileDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton buttonGetStarted;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTypeFaceTextView title;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored exactly as
   * the subclass passes them.
   */
  protected FollowDeferredSaveProfileDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton buttonGetStarted, ImageButton cancelButton,
      ImageView image, CustomTypeFaceTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetStarted = buttonGetStarted;
    this.cancelButton = cancelButton;
    this.image = image;
    this.title = title;
  }
}
