/*
 * Holds non-null references to the two image views userImage and userEmptyImage. It passes binding
 * state to ViewDataBinding and stores the views it receives.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonUserImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userEmptyImage;

  @NonNull
  public final ImageView userImage;

  protected CommonUserImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userEmptyImage, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userEmptyImage = userEmptyImage;
    this.userImage = userImage;
  }
}
