/*
 * Keeps typed references to the views of the ticket details screen, including a ViewPager,
 * previous and next views and the background image layers. It provides factory methods that
 * inflate R.layout.ticket_details_fragment into a binding. A concrete subclass fills the final
 * fields once, through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.BlurredToolbar;
import com.callevik.attendee.legacy.common.components.StateSelector;

public abstract class TicketDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  /**
   * Typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BlurredToolbar eventToolbar;

  /**
   * next and previous are plain Views, so only View methods such as click listeners and visibility
   * are available without a cast.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  /**
   * A StateSelector here. TicketDetailsBarcodesFragmentBinding declares a TextView with the same
   * name.
   */
  @NonNull
  public final StateSelector refundStatus;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each view argument is stored unchanged in its final field. _localFieldCount goes to the
   * ViewDataBinding constructor.
   */
  protected TicketDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout background, View backgroundGradient,
      ImageView backgroundImage, BlurredToolbar eventToolbar, View next, View previous,
      StateSelector refundStatus, LinearLayout rootLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.eventToolbar = eventToolbar;
    this.next = next;
    this.previous = previous;
    this.refundStatus = refundStatus;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TicketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In this deprecated overload, a non-default component changes which binding component the
    // created binding is given.
    return ViewDataBinding.<TicketDetailsFragmentBinding>inflateInternal(inflater, R.layout.ticket_details_fragment, root, attachToRoot, component);
  }
}
