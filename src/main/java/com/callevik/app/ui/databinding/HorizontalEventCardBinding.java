/*
 * Holds typed references to the views of the horizontal_event_card layout and offers static ways
 * to obtain them. The inflate methods build a new view tree from that layout. The bind methods
 * wrap a view tree that already exists. Both paths end in ViewDataBinding with the same layout id.
 * HorizontalEventCardBindingImpl fills the final view fields once through the protected
 * constructor, so they never change afterwards.
 */
package com.callevik.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.ui.signal.Signal;
import com.callevik.app.ui.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class HorizontalEventCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView creatorFollowerCount;

  @NonNull
  public final CustomTypeFaceTextView eventDate;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final CustomTypeFaceTextView eventName;

  @NonNull
  public final Signal eventSignal;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final Group followerCountGroup;

  @NonNull
  public final AppCompatImageView followerIcon;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final CustomTypeFaceTextView venueName;

  /**
   * Takes each view already located in the layout and stores it in the field of the same name;
   * because every view is passed by position, a caller must keep this exact parameter order or
   * views land in the wrong fields.
   */
  protected HorizontalEventCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView creatorFollowerCount, CustomTypeFaceTextView eventDate,
      ImageView eventImage, CustomTypeFaceTextView eventName, Signal eventSignal,
      AppCompatImageView favoriteButton, Group followerCountGroup, AppCompatImageView followerIcon,
      AppCompatImageView shareButton, CustomTypeFaceTextView venueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatorFollowerCount = creatorFollowerCount;
    this.eventDate = eventDate;
    this.eventImage = eventImage;
    this.eventName = eventName;
    this.eventSignal = eventSignal;
    this.favoriteButton = favoriteButton;
    this.followerCountGroup = followerCountGroup;
    this.followerIcon = followerIcon;
    this.shareButton = shareButton;
    this.venueName = venueName;
  }

  @NonNull
  public static HorizontalEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null unless one has been
    // set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates horizontal_event_card; when attachToRoot is true the new views are added to root,
    // otherwise root only supplies layout parameters, and a null root gives none.
    return ViewDataBinding.<HorizontalEventCardBinding>inflateInternal(inflater, R.layout.horizontal_event_card, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is not attached anywhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<HorizontalEventCardBinding>inflateInternal(inflater, R.layout.horizontal_event_card, null, false, component);
  }

  public static HorizontalEventCardBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalEventCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the data binding library, which uses it to pick the binding class for
    // the view; the cast holds only for a view inflated from horizontal_event_card.
    return (HorizontalEventCardBinding)bind(component, view, R.layout.horizontal_event_card);
  }
}
