/*
 * Concrete binding for the image-crop screen. The static block maps eight view ids to slots 1
 * through 8, and mapBindings uses that map to fill a nine-slot array whose slot 0 is the
 * LinearLayout root. The private constructor casts the slots into the superclass fields, keeps the
 * root in mboundView0, clears its tag, tags the root and calls invalidateAll. mDirtyFlags is then
 * cleared by executeBindings.
 */
package com.callevik.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.shared.R;
import com.callevik.shared.ui.StateLayout;

public class ImageCropFragmentBindingImpl extends ImageCropFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views are located by these ids; slot numbers set where each view lands in the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.state_layout, 2);
    sViewsWithIds.put(R.id.crop_image_view, 3);
    sViewsWithIds.put(R.id.ratio_toolbar, 4);
    sViewsWithIds.put(R.id.ratio_free, 5);
    sViewsWithIds.put(R.id.ratio_2_1, 6);
    sViewsWithIds.put(R.id.ratio_1_1, 7);
    sViewsWithIds.put(R.id.ratio_4_3, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ImageCropFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at index 0 and the eight mapped views at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ImageCropFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // ratio11 takes slot 7 and ratio21 takes slot 6, because the map gave ratio_2_1 the lower
    // index; the arguments must follow the map, not the field names.
    super(bindingComponent, root, 0
        , (CropImageView) bindings[3]
        , (CustomTypeFaceTextView) bindings[7]
        , (CustomTypeFaceTextView) bindings[6]
        , (CustomTypeFaceTextView) bindings[8]
        , (CustomTypeFaceTextView) bindings[5]
        , (LinearLayout) bindings[4]
        , (StateLayout) bindings[2]
        , (Toolbar) bindings[1]
        );
    // The root is held privately and is not exposed as a field.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override

  public boolean setVariable(int variableId, @Nullable Object variable) {

    // Returns false for every variable id, since the layout takes no variables.
    return false;

  }


  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // With a local field count of 0 nothing is observed, so no field change asks for a rebind.
    return false;

  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
