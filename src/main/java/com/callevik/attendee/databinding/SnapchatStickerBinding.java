/*
 * Binding for snapchat_sticker that holds its date, name, divider and image views and one bindable
 * DestinationEvent. The concrete subclass writes the event's name and start date into the text
 * views. setEvent is left abstract so the subclass can register for change events and schedule a
 * rebind; getEvent returns the stored field. The static inflate and bind helpers resolve to that
 * layout id and cast to this type.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;
import com.callevik.models.destination.DestinationEvent;

public abstract class SnapchatStickerBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView dateDay;

  public final CustomTypeFaceTextView dateMonth;

  public final View divider;

  public final CustomTypeFaceTextView eventNameView;

  public final PercentFrameLayout image;

  public final ImageView imageView;

  @Bindable
  protected DestinationEvent mEvent;

  protected SnapchatStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView dateDay, CustomTypeFaceTextView dateMonth, View divider,
      CustomTypeFaceTextView eventNameView, PercentFrameLayout image, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.divider = divider;
    this.eventNameView = eventNameView;
    this.image = image;
    this.imageView = imageView;
  }

  /**
   * Implementations must store, observe and request a rebind; assigning mEvent alone would not
   * update the views.
   */
  public abstract void setEvent(DestinationEvent event);

  /**
   * Returns the last event set, or null if none was set.
   */
  public DestinationEvent getEvent() {
    return mEvent;
  }

  /**
   * root supplies layout parameters; attachToRoot decides whether the root view is added to it.
   */
  public static SnapchatStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapchatStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SnapchatStickerBinding)ViewDataBinding.<SnapchatStickerBinding>inflateInternal(inflater, R.layout.snapchat_sticker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the root view.
   */
  public static SnapchatStickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapchatStickerBinding inflate(LayoutInflater inflater, Object component) {
    return (SnapchatStickerBinding)ViewDataBinding.<SnapchatStickerBinding>inflateInternal(inflater, R.layout.snapchat_sticker, null, false, component);
  }

  /**
   * Wraps an existing snapchat_sticker root view without inflating anything.
   */
  public static SnapchatStickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnapchatStickerBinding bind(View view, Object component) {
    // The layout id selects which binding the library builds for the view.
    return (SnapchatStickerBinding)bind(component, view, R.layout.snapchat_sticker);
  }
}
