/*
 * Concrete binding for the carousel layout. The static table maps six view ids to slots 1–6 of a
 * seven-slot array, mapBindings fills that array by walking the inflated tree, and the private
 * constructor casts each slot into the matching parent field, with slot 0 holding the root
 * ConstraintLayout. No variables or observed fields are bound, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public class CollectionCarouselComponentBindingImpl extends CollectionCarouselComponentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indexes cast in the private constructor; a mismatch would
    // cast the wrong view and fail at runtime.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.ornament_image, 3);
    sViewsWithIds.put(R.id.subtitle, 4);
    sViewsWithIds.put(R.id.carrousel_state_layout, 5);
    sViewsWithIds.put(R.id.horizontal_recycler_view, 6);
  }

  public CollectionCarouselComponentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one root slot plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CollectionCarouselComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (StateLayout) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[6]
        , (CustomTypeFaceTextView) bindings[1]
        , (ImageView) bindings[3]
        , (CustomTypeFaceTextView) bindings[4]
        , (CustomTypeFaceTextView) bindings[2]
        );
    // Clears the tag the layout placed on the root view; setRootTag then records this binding
    // against the root.
    this.collectionsCarousel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use; setting it marks the whole layout for rebinding.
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so executing bindings only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
