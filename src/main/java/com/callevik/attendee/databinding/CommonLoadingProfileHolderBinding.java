/*
 * Keeps final references to a ShimmerLayout, an ImageView and two plain Views from the
 * common_loading_profile_holder layout. Unlike its siblings, it has a single inflate method. That
 * method passes DataBindingUtil's default component straight to ViewDataBinding.inflateInternal
 * and uses an explicit type argument instead of a cast, so callers cannot supply their own
 * component.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.callevik.attendee.R;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.legacy.common.components.ShimmerLayout;

public abstract class CommonLoadingProfileHolderBinding extends ViewDataBinding {

  @NonNull
  public final View eventDateView;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final View eventNameView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * eventDateView and eventNameView are both of type View, so a subclass passing them swapped
   * would compile but bind the wrong views.
   */
  protected CommonLoadingProfileHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View eventDateView, ImageView eventImageView, View eventNameView,
      ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDateView = eventDateView;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static CommonLoadingProfileHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CommonLoadingProfileHolderBinding>inflateInternal(inflater, R.layout.common_loading_profile_holder, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
