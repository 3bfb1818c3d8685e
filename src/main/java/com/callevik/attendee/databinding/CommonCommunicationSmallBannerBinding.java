/*
 * Keeps final references to a CardView, two ImageViews and a CustomTypeFaceTextView from the
 * common_communication_small_banner layout, and inflates that layout through the data binding
 * library. The three-argument inflate supplies DataBindingUtil's default component and forwards to
 * the deprecated four-argument form, which calls ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonCommunicationSmallBannerBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView rightBorder;

  @NonNull
  public final CustomTypeFaceTextView text;

  /**
   * A subclass must supply the four views in this parameter order. Swapping img and rightBorder
   * would still compile, since both are ImageView, but each field would hold the wrong view.
   */
  protected CommonCommunicationSmallBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardBanner, ImageView img, ImageView rightBorder,
      CustomTypeFaceTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBanner = cardBanner;
    this.img = img;
    this.rightBorder = rightBorder;
    this.text = text;
  }

  @NonNull
  public static CommonCommunicationSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonCommunicationSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument takes the place of the cast used by the sibling bindings; it is
    // the same unchecked conversion to this type.
    return ViewDataBinding.<CommonCommunicationSmallBannerBinding>inflateInternal(inflater, R.layout.common_communication_small_banner, root, attachToRoot, component);
  }
}
