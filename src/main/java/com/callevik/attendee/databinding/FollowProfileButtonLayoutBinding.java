/*
 * Binding holding a single FollowProfileButton view, follow, stored by the protected constructor
 * after it passes the component, root and observed-field count to ViewDataBinding; no inflate
 * method is declared here.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;

public abstract class FollowProfileButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FollowProfileButton follow;

  protected FollowProfileButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FollowProfileButton follow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.follow = follow;
  }
}
