/*
 * Holds typed references to the views of the small_event_row layout, so callers reach the date,
 * name, venue, image, save, share and ticket views as fields instead of looking each one up. Every
 * static inflate and bind helper ends in the library's inflation or binding for that single layout
 * id, and the result is cast to this type. The overloads without a component pass the default
 * component on to the overloads that take one.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SmallEventRowBinding extends ViewDataBinding {
  public final CustomTypeFaceTextView eventDateView;

  public final ImageView eventImageView;

  public final FrameLayout eventImageWrapper;

  public final CustomTypeFaceTextView eventNameView;

  public final CustomTypeFaceTextView eventVenueView;

  /**
   * Binding of the included friends layout, not a plain view; it has its own views and its own
   * rebind cycle.
   */
  public final DestinationCardFriendsBinding friends;

  public final View imageOverlay;

  public final AppCompatImageView save;

  public final AppCompatImageView shareButton;

  public final CustomTypeFaceTextView ticketer;

  public final CustomTypeFaceTextView ticketsOverlay;

  public final CustomTypeFaceTextView ticketsWarning;

  protected SmallEventRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView eventDateView, ImageView eventImageView,
      FrameLayout eventImageWrapper, CustomTypeFaceTextView eventNameView,
      CustomTypeFaceTextView eventVenueView, DestinationCardFriendsBinding friends,
      View imageOverlay, AppCompatImageView save, AppCompatImageView shareButton,
      CustomTypeFaceTextView ticketer, CustomTypeFaceTextView ticketsOverlay,
      CustomTypeFaceTextView ticketsWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDateView = eventDateView;
    this.eventImageView = eventImageView;
    this.eventImageWrapper = eventImageWrapper;
    this.eventNameView = eventNameView;
    this.eventVenueView = eventVenueView;
    this.friends = friends;
    // Registers friends as nested inside this binding, so the library treats it as part of this
    // row rather than as a separate root. It runs right after the field is assigned because it
    // takes the stored object.
    setContainedBinding(this.friends);
    this.imageOverlay = imageOverlay;
    this.save = save;
    this.shareButton = shareButton;
    this.ticketer = ticketer;
    this.ticketsOverlay = ticketsOverlay;
    this.ticketsWarning = ticketsWarning;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * left unattached.
   */
  public static SmallEventRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallEventRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (SmallEventRowBinding)ViewDataBinding.<SmallEventRowBinding>inflateInternal(inflater, R.layout.small_event_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view to a container itself.
   */
  public static SmallEventRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallEventRowBinding inflate(LayoutInflater inflater, Object component) {
    return (SmallEventRowBinding)ViewDataBinding.<SmallEventRowBinding>inflateInternal(inflater, R.layout.small_event_row, null, false, component);
  }

  /**
   * For a view already inflated from small_event_row, such as a reused list row; no new views are
   * created.
   */
  public static SmallEventRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallEventRowBinding bind(View view, Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (SmallEventRowBinding)bind(component, view, R.layout.small_event_row);
  }
}
