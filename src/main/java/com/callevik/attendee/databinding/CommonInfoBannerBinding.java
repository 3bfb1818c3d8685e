/*
 * Keeps final references to an ImageView, two CustomTypeFaceTextView views (link and text) and a
 * LinearLayout wrapper from the common_info_banner layout, and inflates that layout through the
 * data binding library. The three-argument inflate supplies DataBindingUtil's default component
 * and forwards to the deprecated four-argument form, which casts the result of
 * ViewDataBinding.inflateInternal.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CommonInfoBannerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomTypeFaceTextView link;

  @NonNull
  public final CustomTypeFaceTextView text;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * link and text share a type, so passing them in swapped order would compile yet bind each field
   * to the other view.
   */
  protected CommonInfoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CustomTypeFaceTextView link, CustomTypeFaceTextView text,
      LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.link = link;
    this.text = text;
    this.wrapper = wrapper;
  }

  @NonNull
  public static CommonInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonInfoBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_info_banner, root, attachToRoot, component);
  }
}
