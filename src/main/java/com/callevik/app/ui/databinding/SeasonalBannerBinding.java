/*
 * Holds typed references to the views of the seasonal_banner layout: a clickable card with its
 * image, a banner image, title and subtitle text, and the container layout. The inflate methods
 * build a new view tree from that layout, and the bind methods wrap a view tree that already
 * exists. Both paths go through ViewDataBinding with the same layout id. SeasonalBannerBindingImpl
 * sets the final fields once through the protected constructor.
 */
package com.callevik.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.app.ui.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SeasonalBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerButton;

  @NonNull
  public final ImageView bannerButtonImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final CustomTypeFaceTextView bannerSubtitle;

  @NonNull
  public final CustomTypeFaceTextView bannerTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Each view argument is stored by position, so callers must keep this order; container is the
   * layout's root view.
   */
  protected SeasonalBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerButton, ImageView bannerButtonImage, ImageView bannerImage,
      CustomTypeFaceTextView bannerSubtitle, CustomTypeFaceTextView bannerTitle,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerButton = bannerButton;
    this.bannerButtonImage = bannerButtonImage;
    this.bannerImage = bannerImage;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.container = container;
  }

  @NonNull
  public static SeasonalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates seasonal_banner; attachToRoot true adds the views to root, while false uses root
    // only for layout parameters.
    return ViewDataBinding.<SeasonalBannerBinding>inflateInternal(inflater, R.layout.seasonal_banner, root, attachToRoot, component);
  }

  @NonNull
  public static SeasonalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeasonalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<SeasonalBannerBinding>inflateInternal(inflater, R.layout.seasonal_banner, null, false, component);
  }

  public static SeasonalBannerBinding bind(@NonNull View view) {
    // Wraps a view tree inflated earlier rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeasonalBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast holds only for a view
    // inflated from seasonal_banner.
    return (SeasonalBannerBinding)bind(component, view, R.layout.seasonal_banner);
  }
}
