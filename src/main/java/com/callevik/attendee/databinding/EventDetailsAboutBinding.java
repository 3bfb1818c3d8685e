/*
 * Gives typed access to the fourteen views of the event_details_about layout. These include text
 * fields for the summary, venue and organizer, the map containers, two ComposeView rows and a
 * FollowProfileButton. Callers get an instance from inflate, which builds the tree from
 * R.layout.event_details_about, or from bind, which wraps a tree built elsewhere. Each route is
 * handled by ViewDataBinding, which creates the concrete subclass and passes the views to the
 * protected constructor. The same binding type is also nested as the about field of
 * EventDetailsFragmentBinding.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * The fields are final and fixed at construction, so to point a binding at other views, create a
 * new binding.
 */
public abstract class EventDetailsAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout eventWebviewLinks;

  @NonNull
  public final FollowProfileButton followBottom;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final LinearLayout mapWrapper;

  @NonNull
  public final CustomTypeFaceTextView organizerDescription;

  @NonNull
  public final LinearLayout organizerDetails;

  @NonNull
  public final ImageView organizerImage;

  @NonNull
  public final CustomTypeFaceTextView organizerName;

  @NonNull
  public final LinearLayout readMore;

  /**
   * These ComposeView rows host Compose content inside the view-based layout. This binding sets no
   * content on them, so callers have to.
   */
  @NonNull
  public final ComposeView selectableRowAgenda;

  @NonNull
  public final ComposeView selectableRowFaq;

  @NonNull
  public final CustomTypeFaceTextView summaryPreview;

  @NonNull
  public final CustomTypeFaceTextView summarySeeMore;

  @NonNull
  public final CustomTypeFaceTextView venueAddress;

  /**
   * The superclass receives _localFieldCount for its observation bookkeeping. Each view argument
   * is stored in the field of the same name.
   */
  protected EventDetailsAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout eventWebviewLinks, FollowProfileButton followBottom, FrameLayout mapFragment,
      LinearLayout mapWrapper, CustomTypeFaceTextView organizerDescription,
      LinearLayout organizerDetails, ImageView organizerImage,
      CustomTypeFaceTextView organizerName, LinearLayout readMore, ComposeView selectableRowAgenda,
      ComposeView selectableRowFaq, CustomTypeFaceTextView summaryPreview,
      CustomTypeFaceTextView summarySeeMore, CustomTypeFaceTextView venueAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventWebviewLinks = eventWebviewLinks;
    this.followBottom = followBottom;
    this.mapFragment = mapFragment;
    this.mapWrapper = mapWrapper;
    this.organizerDescription = organizerDescription;
    this.organizerDetails = organizerDetails;
    this.organizerImage = organizerImage;
    this.organizerName = organizerName;
    this.readMore = readMore;
    this.selectableRowAgenda = selectableRowAgenda;
    this.selectableRowFaq = selectableRowFaq;
    this.summaryPreview = summaryPreview;
    this.summarySeeMore = summarySeeMore;
    this.venueAddress = venueAddress;
  }

  /**
   * Forwards to the deprecated overload with DataBindingUtil's default component, so most callers
   * never handle a component object.
   */
  @NonNull
  public static EventDetailsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventDetailsAboutBinding>inflateInternal(inflater, R.layout.event_details_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
   * container for it to appear.
   */
  @NonNull
  public static EventDetailsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailsAboutBinding>inflateInternal(inflater, R.layout.event_details_about, null, false, component);
  }

  /**
   * Use this when the tree was already inflated from event_details_about. The base bind is cast to
   * this type, so a tree from another layout does not fit.
   */
  public static EventDetailsAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailsAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventDetailsAboutBinding)bind(component, view, R.layout.event_details_about);
  }
}
