/*
 * Holds typed references to the views of the event_details_header layout, so callers reach them
 * through fields instead of looking them up by id. The inflate overloads create the layout and its
 * binding together through ViewDataBinding.inflateInternal. The bind overloads build a binding
 * over a view already inflated from that layout. Every overload without a component argument
 * forwards DataBindingUtil's default component to its counterpart that takes one, and the views
 * are set once, by the protected constructor, which EventDetailsHeaderBindingImpl calls with the
 * views it finds.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.ui.carousel.HeroCarouselView;
import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.InfoBanner;
import com.callevik.attendee.legacy.common.components.ProfileFollowRowComponent;
import com.callevik.attendee.legacy.event.ui.EventDetailsComponent;
import com.callevik.attendee.legacy.event.ui.SeriesEventCarouselComponent;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Abstract because EventDetailsHeaderBindingImpl is the class that locates the views; each cast in
 * the static methods holds only if the data binding lookup for R.layout.event_details_header
 * yields that subclass.
 */
public abstract class EventDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView ageRestriction;

  @NonNull
  public final EventDetailsComponent dateSummary;

  @NonNull
  public final EventDetailsComponent eventDuration;

  @NonNull
  public final EventDetailsComponent eventPrice;

  /**
   * A ComposeView shows nothing until its content is set from code; urgencySignals is the other
   * such host.
   */
  @NonNull
  public final ComposeView eventSignal;

  @NonNull
  public final CustomTypeFaceTextView facebookAnonymousCount;

  @NonNull
  public final Button facebookConnectButton;

  @NonNull
  public final LinearLayout facebookConnectWrapper;

  @NonNull
  public final CustomTypeFaceTextView facebookEmptyTitle;

  @NonNull
  public final LinearLayout facebookEmptyWrapper;

  @NonNull
  public final CustomTypeFaceTextView facebookFriendsMore;

  @NonNull
  public final LinearLayout facebookFriendsRow1;

  @NonNull
  public final LinearLayout facebookFriendsRow2;

  @NonNull
  public final CustomTypeFaceTextView facebookFriendsTitle;

  @NonNull
  public final LinearLayout facebookFriendsWrapper;

  @NonNull
  public final ProfileFollowRowComponent followOrganizerTop;

  @NonNull
  public final HeroCarouselView heroCarousel;

  @NonNull
  public final LinearLayout howToParticipateSection;

  @NonNull
  public final CustomTypeFaceTextView howToParticipateTitle;

  @NonNull
  public final EventDetailsComponent onlineEvent;

  @NonNull
  public final InfoBanner onlineHowToParticipateInfoBanner;

  @NonNull
  public final EventDetailsComponent refundPolicy;

  /**
   * The name follows the view id series_carrousel, which EventDetailsHeaderBindingImpl registers
   * for slot 6.
   */
  @NonNull
  public final SeriesEventCarouselComponent seriesCarrousel;

  @NonNull
  public final CustomTypeFaceTextView title;

  @NonNull
  public final ComposeView urgencySignals;

  @NonNull
  public final EventDetailsComponent venueSummary;

  /**
   * Parameters are in alphabetical order of field name, not layout order, and
   * EventDetailsHeaderBindingImpl casts its array slots in this same order. Adding, removing or
   * reordering one needs the matching change there; a mismatch throws ClassCastException or, among
   * views of one type such as the six EventDetailsComponent fields, silently swaps them.
   */
  protected EventDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView ageRestriction, EventDetailsComponent dateSummary,
      EventDetailsComponent eventDuration, EventDetailsComponent eventPrice,
      ComposeView eventSignal, CustomTypeFaceTextView facebookAnonymousCount,
      Button facebookConnectButton, LinearLayout facebookConnectWrapper,
      CustomTypeFaceTextView facebookEmptyTitle, LinearLayout facebookEmptyWrapper,
      CustomTypeFaceTextView facebookFriendsMore, LinearLayout facebookFriendsRow1,
      LinearLayout facebookFriendsRow2, CustomTypeFaceTextView facebookFriendsTitle,
      LinearLayout facebookFriendsWrapper, ProfileFollowRowComponent followOrganizerTop,
      HeroCarouselView heroCarousel, LinearLayout howToParticipateSection,
      CustomTypeFaceTextView howToParticipateTitle, EventDetailsComponent onlineEvent,
      InfoBanner onlineHowToParticipateInfoBanner, EventDetailsComponent refundPolicy,
      SeriesEventCarouselComponent seriesCarrousel, CustomTypeFaceTextView title,
      ComposeView urgencySignals, EventDetailsComponent venueSummary) {
    // _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRestriction = ageRestriction;
    this.dateSummary = dateSummary;
    this.eventDuration = eventDuration;
    this.eventPrice = eventPrice;
    this.eventSignal = eventSignal;
    this.facebookAnonymousCount = facebookAnonymousCount;
    this.facebookConnectButton = facebookConnectButton;
    this.facebookConnectWrapper = facebookConnectWrapper;
    this.facebookEmptyTitle = facebookEmptyTitle;
    this.facebookEmptyWrapper = facebookEmptyWrapper;
    this.facebookFriendsMore = facebookFriendsMore;
    this.facebookFriendsRow1 = facebookFriendsRow1;
    this.facebookFriendsRow2 = facebookFriendsRow2;
    this.facebookFriendsTitle = facebookFriendsTitle;
    this.facebookFriendsWrapper = facebookFriendsWrapper;
    this.followOrganizerTop = followOrganizerTop;
    this.heroCarousel = heroCarousel;
    this.howToParticipateSection = howToParticipateSection;
    this.howToParticipateTitle = howToParticipateTitle;
    this.onlineEvent = onlineEvent;
    this.onlineHowToParticipateInfoBanner = onlineHowToParticipateInfoBanner;
    this.refundPolicy = refundPolicy;
    this.seriesCarrousel = seriesCarrousel;
    this.title = title;
    this.urgencySignals = urgencySignals;
    this.venueSummary = venueSummary;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the new view is not added to
   * root, which then only supplies layout parameters.
   */
  @NonNull
  public static EventDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and creates the binding registered for it, so the
    // result is a subclass instance.
    return (EventDetailsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_details_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until a container adds it.
   */
  @NonNull
  public static EventDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EventDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EventDetailsHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_details_header, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from event_details_header instead of inflating
   * again; view must be that layout's root.
   */
  public static EventDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EventDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for view.
    return (EventDetailsHeaderBinding)bind(component, view, R.layout.event_details_header);
  }
}
