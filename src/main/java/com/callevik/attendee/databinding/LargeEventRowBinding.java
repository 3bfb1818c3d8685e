/*
 * Typed holder for the large_event_row layout. It exposes the row's text views, images, save and
 * share buttons and an overlay view. It also holds a nested DestinationCardFriendsBinding for the
 * friends section. Callers create it with inflate, which builds the row from its resource, or with
 * bind, which wraps a view that already exists. Short overloads fill in DataBindingUtil's default
 * component and call the longer forms, which cast the result of ViewDataBinding.inflateInternal or
 * bind to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

/**
 * Besides plain views, one field is a whole binding, friends, for an included layout. That binding
 * is tied to this one in the constructor.
 */
public abstract class LargeEventRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView date;

  @NonNull
  public final CustomTypeFaceTextView eventAddress;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final CustomTypeFaceTextView eventNameView;

  @NonNull
  public final DestinationCardFriendsBinding friends;

  @NonNull
  public final PercentFrameLayout image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final CustomTypeFaceTextView ticketer;

  /**
   * Parameters follow name order. friends arrives as a ready-made binding rather than as a view.
   */
  protected LargeEventRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView date, CustomTypeFaceTextView eventAddress, ImageView eventImageView,
      CustomTypeFaceTextView eventNameView, DestinationCardFriendsBinding friends,
      PercentFrameLayout image, View imageOverlay, AppCompatImageView saveButton,
      ImageView shareButton, CustomTypeFaceTextView ticketer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.eventAddress = eventAddress;
    this.eventImageView = eventImageView;
    this.eventNameView = eventNameView;
    this.friends = friends;
    // Registers friends as a contained binding of this one. It must follow the assignment, because
    // it reads the field.
    setContainedBinding(this.friends);
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.ticketer = ticketer;
  }

  @NonNull
  public static LargeEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preferred form. It forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LargeEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the row joins root. With attachToRoot false, root only supplies
    // layout params. The layout id is fixed, which keeps the cast valid.
    return (LargeEventRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.large_event_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LargeEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LargeEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null parent and false flag give a detached row with no container layout params.
    return (LargeEventRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.large_event_row, null, false, bindingComponent);
  }

  public static LargeEventRowBinding bind(@NonNull View view) {
    // Wraps an existing large_event_row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LargeEventRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view should come from large_event_row so that all ten fields, including friends, refer
    // to the intended views.
    return (LargeEventRowBinding)bind(bindingComponent, view, R.layout.large_event_row);
  }
}
