/*
 * Holds final references to the thirteen views of the collection_events_details layout, so callers
 * reach them without looking views up by id. The static inflate methods build a new view tree from
 * that layout, and bind wraps a tree that already exists. Both routes end in ViewDataBinding,
 * which resolves the layout to its binding class and fills every field through the protected
 * constructor. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, so each path ends in a lookup of
 * R.layout.collection_events_details.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Subclasses must pass every view to the constructor, and because the fields are final a binding
 * keeps the same views for its whole life.
 */
public abstract class CollectionEventsDetailsBinding extends ViewDataBinding {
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
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments arrive in the order the fields are declared and are stored as given.
   */
  protected CollectionEventsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root only supplies
   * layout parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static CollectionEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionEventsDetailsBinding>inflateInternal(inflater, R.layout.collection_events_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until a
   * caller adds it to one.
   */
  @NonNull
  public static CollectionEventsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionEventsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionEventsDetailsBinding>inflateInternal(inflater, R.layout.collection_events_details, null, false, component);
  }

  /**
   * The view must come from collection_events_details, because the result of the base bind is cast
   * to this type.
   */
  public static CollectionEventsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionEventsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionEventsDetailsBinding)bind(component, view, R.layout.collection_events_details);
  }
}
