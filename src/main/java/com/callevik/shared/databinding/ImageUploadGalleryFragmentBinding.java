/*
 * Binding for the image upload gallery layout that finds its toolbar, state layout and gallery
 * grid by id itself rather than through slot mapping. inflate loads the layout without attaching
 * it and adds it to root only when attachToRoot is true and root is non-null. It then builds the
 * binding from the loaded view. Every data binding hook does nothing: no variable is accepted,
 * nothing is rebound and no binding is ever pending.
 */
package com.callevik.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.shared.R;
import com.callevik.shared.ui.StateLayout;

/**
 * The gallery page of the image upload (ImageUploadGalleryFragment): its toolbar, state layout and
 * the grid of the device's pictures. The layout has no variables.
 */
public class ImageUploadGalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView galleryView;

  private ImageUploadGalleryFragmentBinding(@NonNull View root) {
    // Passes a null binding component and zero observable fields.
    super((Object) null, root, 0);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.stateLayout = root.findViewById(R.id.state_layout);
    this.galleryView = root.findViewById(R.id.gallery_view);
  }

  @NonNull
  public static ImageUploadGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.image_upload_gallery_fragment, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // Example: inflate(inflater, null, true) returns a binding whose root has no parent, because
    // the null root skips attachment.
    return new ImageUploadGalleryFragmentBinding(view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
