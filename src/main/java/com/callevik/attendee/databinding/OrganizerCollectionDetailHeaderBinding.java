/*
 * Exposes typed references to the eleven views of the collection detail header layout. It declares
 * no inflate methods; the detail fragment binding obtains an instance through its include slot and
 * casts it to this type. The implementation subclass supplies the views to the constructor, which
 * only stores them.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class OrganizerCollectionDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  /**
   * This container and backgroundImage are mapped as separate fields, so changes to the
   * container's layout and changes to the image go to different references.
   */
  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final CustomTypeFaceTextView collectionLabel;

  @NonNull
  public final CustomTypeFaceTextView collectionName;

  @NonNull
  public final CustomTypeFaceTextView collectionSummary;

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
   * The parameters follow the field order, not the layout order; the implementation passes slots
   * 2, 1, 4, 5, 6, 11, 8, 7, 9, 3, 10, so any reordering here must be mirrored there.
   */
  protected OrganizerCollectionDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage,
      PercentFrameLayout backgroundImageContainer, ImageView collectionImage,
      CustomTypeFaceTextView collectionLabel, CustomTypeFaceTextView collectionName,
      CustomTypeFaceTextView collectionSummary, ImageView creatorImage, CardView creatorImageCard,
      CustomTypeFaceTextView creatorName, LinearLayout imageWrapper,
      CustomTypeFaceTextView upcomingEventsQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.collectionImage = collectionImage;
    this.collectionLabel = collectionLabel;
    this.collectionName = collectionName;
    this.collectionSummary = collectionSummary;
    this.creatorImage = creatorImage;
    this.creatorImageCard = creatorImageCard;
    this.creatorName = creatorName;
    this.imageWrapper = imageWrapper;
    this.upcomingEventsQty = upcomingEventsQty;
  }
}
