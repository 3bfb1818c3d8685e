/*
 * Declares the data-binding base for the order_confirmation_fragment layout. It holds fourteen
 * typed views as public final fields, which a subclass fills through the protected constructor.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with this layout id; the
 * three-argument form supplies the default component from DataBindingUtil. The class is abstract,
 * so any object inflate returns is a concrete subclass.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.ProfileFollowRowComponent;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.orderconfirmation.ui.RelatedEventCarouselComponent;
import com.callevik.legacy.components.ui.CustomLoadingButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class OrderConfirmationFragmentBinding extends ViewDataBinding {
  public final ImageView addToCalendarButton;

  public final CardView buttonsContainer;

  public final ImageView orderConfImage;

  public final ProfileFollowRowComponent organizerRow;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing it affects all of them at once.
   */
  public final Group organizerSection;

  public final CustomTypeFaceTextView organizerTitle;

  public final RelatedEventCarouselComponent relatedEvents;

  public final ImageView shareEvent;

  public final StateLayout stateLayout;

  public final CustomTypeFaceTextView subtitle;

  public final CustomTypeFaceTextView title;

  public final Toolbar toolbar;

  public final CustomLoadingButton viewTicketsButton;

  public final LinearLayout viewTicketsLayout;

  /**
   * The view parameters must arrive in this declaration order; a subclass passes each one already
   * cast to the type of its field.
   */
  protected OrderConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addToCalendarButton, CardView buttonsContainer, ImageView orderConfImage,
      ProfileFollowRowComponent organizerRow, Group organizerSection,
      CustomTypeFaceTextView organizerTitle, RelatedEventCarouselComponent relatedEvents,
      ImageView shareEvent, StateLayout stateLayout, CustomTypeFaceTextView subtitle,
      CustomTypeFaceTextView title, Toolbar toolbar, CustomLoadingButton viewTicketsButton,
      LinearLayout viewTicketsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCalendarButton = addToCalendarButton;
    this.buttonsContainer = buttonsContainer;
    this.orderConfImage = orderConfImage;
    this.organizerRow = organizerRow;
    this.organizerSection = organizerSection;
    this.organizerTitle = organizerTitle;
    this.relatedEvents = relatedEvents;
    this.shareEvent = shareEvent;
    this.stateLayout = stateLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.viewTicketsButton = viewTicketsButton;
    this.viewTicketsLayout = viewTicketsLayout;
  }

  public static OrderConfirmationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), so bindings inflated this way share the
    // component set for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderConfirmationFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<OrderConfirmationFragmentBinding>inflateInternal(inflater, R.layout.order_confirmation_fragment, root, attachToRoot, component);
  }
}
