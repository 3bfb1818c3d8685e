/*
 * Binds the image_crop_fragment layout. Eight final fields cover a Toolbar, a StateLayout, the
 * CropImageView, the LinearLayout ratioToolbar and four CustomTypeFaceTextView entries: ratio11,
 * ratio21, ratio43 and ratioFree. The three-argument inflate supplies DataBindingUtil's default
 * component and calls the four-argument form, which passes R.layout.image_crop_fragment to
 * ViewDataBinding.inflateInternal.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

import com.canhub.cropper.CropImageView;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.ui.StateLayout;

public abstract class ImageCropFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final CustomTypeFaceTextView ratio11;

  @NonNull
  public final CustomTypeFaceTextView ratio21;

  @NonNull
  public final CustomTypeFaceTextView ratio43;

  @NonNull
  public final CustomTypeFaceTextView ratioFree;

  @NonNull
  public final LinearLayout ratioToolbar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass the eight views positionally; the four ratio text views share one type, so
   * swapping two of them would compile but bind the wrong view to a field.
   */
  protected ImageCropFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView, CustomTypeFaceTextView ratio11, CustomTypeFaceTextView ratio21,
      CustomTypeFaceTextView ratio43, CustomTypeFaceTextView ratioFree, LinearLayout ratioToolbar,
      StateLayout stateLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.ratio11 = ratio11;
    this.ratio21 = ratio21;
    this.ratio43 = ratio43;
    this.ratioFree = ratioFree;
    this.ratioToolbar = ratioToolbar;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
  }

  /**
   * Entry point for callers without their own component; it fills in the default one.
   */
  @NonNull
  public static ImageCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is an untyped Object that may be null; it goes straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ImageCropFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageCropFragmentBinding>inflateInternal(inflater, R.layout.image_crop_fragment, root, attachToRoot, component);
  }
}
