package com.callevik.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three included row bindings, one for each upload action: edit, gallery and remove.
 */
public abstract class ImageUploadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProfileImageEditRowBinding uploadEdit;

  @NonNull
  public final ProfileImageEditRowBinding uploadGallery;

  @NonNull
  public final ProfileImageEditRowBinding uploadRemove;

  /**
   * Each row is a separate instance of the same included row binding.
   */
  protected ImageUploadFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileImageEditRowBinding uploadEdit,
      ProfileImageEditRowBinding uploadGallery, ProfileImageEditRowBinding uploadRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uploadEdit = uploadEdit;
    this.uploadGallery = uploadGallery;
    this.uploadRemove = uploadRemove;
  }
}
