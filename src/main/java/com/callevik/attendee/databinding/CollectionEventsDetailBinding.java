/*
 * Typed holder for the collection_events_detail layout. It exposes final references to a
 * collection's header views: a background image in a percent-based frame, the collection image
 * with an artist attribution, the name, the creator image and name, the upcoming-events count, and
 * a summary with an expand view. The enclosing fragment binding includes this layout and holds it
 * as collectionDetails.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CollectionEventsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistAttribution;

  @NonNull
  public final LinearLayout artistAttributionWrapper;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final CustomTypeFaceTextView collectionName;

  @NonNull
  public final CustomTypeFaceTextView collectionSummary;

  @NonNull
  public final CustomTypeFaceTextView collectionSummaryExpand;

  @NonNull
  public final ImageView creatorImage;

  @NonNull
  public final CardView creatorImageCard;

  @NonNull
  public final CustomTypeFaceTextView creatorName;

  @NonNull
  public final LinearLayout imageWrapper;

  @NonNull
  public final CustomTypeFaceTextView upcomingEventsQty;

  /**
   * Takes the thirteen views in alphabetical field order, and the subclass must keep that order
   * when casting its slot array; swapping two arguments of the same type, such as the three
   * ImageViews, would still compile but would bind the wrong views.
   */
  protected CollectionEventsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistAttribution, LinearLayout artistAttributionWrapper, ImageView backgroundImage,
      PercentFrameLayout backgroundImageContainer, ImageView collectionImage,
      CustomTypeFaceTextView collectionName, CustomTypeFaceTextView collectionSummary,
      CustomTypeFaceTextView collectionSummaryExpand, ImageView creatorImage,
      CardView creatorImageCard, CustomTypeFaceTextView creatorName, LinearLayout imageWrapper,
      CustomTypeFaceTextView upcomingEventsQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistAttribution = artistAttribution;
    this.artistAttributionWrapper = artistAttributionWrapper;
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.collectionImage = collectionImage;
    this.collectionName = collectionName;
    this.collectionSummary = collectionSummary;
    this.collectionSummaryExpand = collectionSummaryExpand;
    this.creatorImage = creatorImage;
    this.creatorImageCard = creatorImageCard;
    this.creatorName = creatorName;
    this.imageWrapper = imageWrapper;
    this.upcomingEventsQty = upcomingEventsQty;
  }
}
