/*
 * Gives typed access to the cancel, no and yes buttons of the follow notification dialog, and
 * inflates that layout through data binding. The three-argument inflate fills in the default
 * binding component and forwards to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal to inflate R.layout.follow_notification_dialog and return the
 * matching binding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;

public abstract class FollowNotificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final CustomTypeFaceButton noButton;

  @NonNull
  public final CustomTypeFaceButton yesButton;

  protected FollowNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton cancelButton, CustomTypeFaceButton noButton,
      CustomTypeFaceButton yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static FollowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root, and false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // component goes to inflateInternal unchanged and becomes the binding component of the new
    // instance.
    return ViewDataBinding.<FollowNotificationDialogBinding>inflateInternal(inflater, R.layout.follow_notification_dialog, root, attachToRoot, component);
  }
}
