/*
 * Binds the image_upload_fragment layout. Its three final fields uploadEdit, uploadGallery and
 * uploadRemove are each a ProfileImageEditRowBinding, so each row's views are reached through its
 * own nested binding. The three-argument inflate adds DataBindingUtil's default component and
 * calls the four-argument form, which passes R.layout.image_upload_fragment to
 * ViewDataBinding.inflateInternal.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.shared.R;

public abstract class ImageUploadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProfileImageEditRowBinding uploadEdit;

  @NonNull
  public final ProfileImageEditRowBinding uploadGallery;

  @NonNull
  public final ProfileImageEditRowBinding uploadRemove;

  /**
   * All three parameters share one type, so argument order alone decides which row ends up in
   * which field.
   */
  protected ImageUploadFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileImageEditRowBinding uploadEdit,
      ProfileImageEditRowBinding uploadGallery, ProfileImageEditRowBinding uploadRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadEdit = uploadEdit;
    this.uploadGallery = uploadGallery;
    this.uploadRemove = uploadRemove;
  }

  /**
   * Preferred overload; it uses the default binding component.
   */
  @NonNull
  public static ImageUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null and is passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static ImageUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageUploadFragmentBinding>inflateInternal(inflater, R.layout.image_upload_fragment, root, attachToRoot, component);
  }
}
