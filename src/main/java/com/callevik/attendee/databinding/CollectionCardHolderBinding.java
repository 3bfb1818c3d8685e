/*
 * Holds typed references to the views of the collection card holder layout, one final field per
 * view, each set once by the constructor. Instances come from the inflate methods: the
 * three-argument form fills in the default binding component and defers to the four-argument form,
 * which inflates R.layout.collection_card_holder through ViewDataBinding and casts the result to
 * this abstract type, whose concrete views a subclass supplies.
 */
package com.callevik.attendee.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.callevik.attendee.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.callevik.attendee.legacy.common.components.FollowStateButton;
import com.callevik.attendee.legacy.common.components.StateSelector;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CollectionCardHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PercentFrameLayout backgroundImageContainer;

  @NonNull
  public final CardView collectionCard;

  @NonNull
  public final ImageView collectionImage;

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
  public final StateSelector ctaCollection;

  @NonNull
  public final FollowStateButton followCollection;

  @NonNull
  public final CustomTypeFaceButton viewCollection;

  /**
   * Passes the binding component, root view and count of observed local fields to the
   * ViewDataBinding base, then stores each view; callers must pass views in this parameter order,
   * which is alphabetical by field name.
   */
  protected CollectionCardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, PercentFrameLayout backgroundImageContainer,
      CardView collectionCard, ImageView collectionImage, CustomTypeFaceTextView collectionName,
      CustomTypeFaceTextView collectionSummary, ImageView creatorImage,
      CardView creatorImageCard, CustomTypeFaceTextView creatorName, StateSelector ctaCollection,
      FollowStateButton followCollection, CustomTypeFaceButton viewCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.backgroundImageContainer = backgroundImageContainer;
    this.collectionCard = collectionCard;
    this.collectionImage = collectionImage;
    this.collectionName = collectionName;
    this.collectionSummary = collectionSummary;
    this.creatorImage = creatorImage;
    this.creatorImageCard = creatorImageCard;
    this.creatorName = creatorName;
    this.ctaCollection = ctaCollection;
    this.followCollection = followCollection;
    this.viewCollection = viewCollection;
  }

  @NonNull
  public static CollectionCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching only when attachToRoot is
    // true; the cast relies on that layout's binding extending this class and otherwise throws
    // ClassCastException.
    return (CollectionCardHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collection_card_holder, root, attachToRoot, component);
  }
}
