/*
 * Declares typed references to the views of a favorite collection row, with inflate helpers that
 * create the row from R.layout.favorite_collection_holder. The constructor stores the seven views
 * it is given and passes the binding component, root and local field count on to ViewDataBinding.
 * The three-argument inflate supplies DataBindingUtil's default component to the deprecated
 * four-argument form. That form calls inflateInternal and returns the typed binding.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

import com.callevik.attendee.R;

public abstract class FavoriteCollectionHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final CustomTypeFaceTextView collectionName;

  @NonNull
  public final ImageView creatorImage;

  @NonNull
  public final CardView creatorImageCard;

  @NonNull
  public final CustomTypeFaceTextView creatorName;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final CustomTypeFaceTextView upcomingEventsQty;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. Three share the
   * CustomTypeFaceTextView type and two share ImageView, so a misordered call still compiles.
   */
  protected FavoriteCollectionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectionImage, CustomTypeFaceTextView collectionName,
      ImageView creatorImage, CardView creatorImageCard, CustomTypeFaceTextView creatorName,
      AppCompatImageView shareButton, CustomTypeFaceTextView upcomingEventsQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionImage = collectionImage;
    this.collectionName = collectionName;
    this.creatorImage = creatorImage;
    this.creatorImageCard = creatorImageCard;
    this.creatorName = creatorName;
    this.shareButton = shareButton;
    this.upcomingEventsQty = upcomingEventsQty;
  }

  @NonNull
  public static FavoriteCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rules. When it is false, root only supplies layout
    // params and the caller must add the view itself.
    return ViewDataBinding.<FavoriteCollectionHolderBinding>inflateInternal(inflater, R.layout.favorite_collection_holder, root, attachToRoot, component);
  }
}
