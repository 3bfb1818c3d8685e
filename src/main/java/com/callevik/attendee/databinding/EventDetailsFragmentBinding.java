/*
 * Describes the event details screen, combining direct view references with two nested bindings,
 * details for event_details_header and about for event_details_about. Callers reach nested views
 * through these children, for example about.venueAddress, rather than through fields of their own.
 * inflate builds the tree from R.layout.event_details_fragment, and bind wraps a tree that already
 * exists. Both hand the work to ViewDataBinding, which creates the concrete subclass, builds the
 * child bindings and fills every field through the protected constructor. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.BlurredToolbar;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.attendee.legacy.event.ui.EventTagCarouselComponent;
import com.callevik.attendee.legacy.event.ui.RelatedEventCarouselComponent;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;

/**
 * Along with views, this binding owns two child bindings, so rebinding, pending checks and
 * lifecycle changes made through it have to reach the children too.
 */
public abstract class EventDetailsFragmentBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view: it wraps the about section's views and handles its own
   * rebinds.
   */
  @NonNull
  public final EventDetailsAboutBinding about;

  @NonNull
  public final View bottomBarBackground;

  @NonNull
  public final LinearLayout bottomBarWrapper;

  /**
   * Child binding for the header section. Like about, it is a separate ViewDataBinding with its
   * own dirty state.
   */
  @NonNull
  public final EventDetailsHeaderBinding details;

  /**
   * The container that holds both included sections; the details and about bindings are built from
   * its children.
   */
  @NonNull
  public final LinearLayout detailsAboutWrapper;

  @NonNull
  public final AppCompatImageView eventSaveButton;

  @NonNull
  public final BlurredToolbar eventToolbar;

  @NonNull
  public final RelatedEventCarouselComponent relatedEvents;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final EventTagCarouselComponent tags;

  @NonNull
  public final CustomTypeFaceButton ticketButton;

  @NonNull
  public final CustomTypeFaceButton ticketButtonDisabled;

  /**
   * The two child bindings come in as arguments next to the plain views and are stored as given.
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected EventDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EventDetailsAboutBinding about, View bottomBarBackground, LinearLayout bottomBarWrapper,
      EventDetailsHeaderBinding details, LinearLayout detailsAboutWrapper,
      AppCompatImageView eventSaveButton, BlurredToolbar eventToolbar,
      RelatedEventCarouselComponent relatedEvents, NestedScrollView scrollView,
      AppCompatImageView shareButton, StateLayout stateLayout, EventTagCarouselComponent tags,
      CustomTypeFaceButton ticketButton, CustomTypeFaceButton ticketButtonDisabled) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.bottomBarBackground = bottomBarBackground;
    this.bottomBarWrapper = bottomBarWrapper;
    this.details = details;
    this.detailsAboutWrapper = detailsAboutWrapper;
    this.eventSaveButton = eventSaveButton;
    this.eventToolbar = eventToolbar;
    this.relatedEvents = relatedEvents;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.stateLayout = stateLayout;
    this.tags = tags;
    this.ticketButton = ticketButton;
    this.ticketButtonDisabled = ticketButtonDisabled;
  }

  /**
   * The root argument decides the layout parameters of the new tree, and attachToRoot decides
   * whether the tree is added to root right away.
   */
  @NonNull
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventDetailsFragmentBinding>inflateInternal(inflater, R.layout.event_details_fragment, root, attachToRoot, component);
  }

  /**
   * Without a parent the new root has no layout parameters until it is added to a container.
   */
  @NonNull
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailsFragmentBinding>inflateInternal(inflater, R.layout.event_details_fragment, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from event_details_fragment, since the base bind
   * result is cast to this type.
   */
  public static EventDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventDetailsFragmentBinding)bind(component, view, R.layout.event_details_fragment);
  }
}
