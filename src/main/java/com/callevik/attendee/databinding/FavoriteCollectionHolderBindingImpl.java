/*
 * Binds a layout with a FrameLayout root to seven typed views found by id, including ImageViews, a
 * CardView, custom text views and an AppCompatImageView, with nothing bound to data. The public
 * constructor maps an eight-slot array. The private one passes slots 1 to 7 to the parent in
 * order, keeps the root privately and schedules a pass that clears the dirty flag.
 */
package com.callevik.attendee.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;

/**
 * Binding of favorite_collection_holder: the views with ids, which carry no expressions.
 */
public class FavoriteCollectionHolderBindingImpl extends FavoriteCollectionHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow the parent's argument order: for example, R.id.creator_image_card in slot 4 is
    // cast to CardView as the fourth view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collection_image, 1);
    sViewsWithIds.put(R.id.collection_name, 2);
    sViewsWithIds.put(R.id.creator_image, 3);
    sViewsWithIds.put(R.id.creator_image_card, 4);
    sViewsWithIds.put(R.id.creator_name, 5);
    sViewsWithIds.put(R.id.share_button, 6);
    sViewsWithIds.put(R.id.upcoming_events_qty, 7);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FavoriteCollectionHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FavoriteCollectionHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.callevik.legacy.components.ui.CustomTypeFaceTextView) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's view is already in mboundView0, so its layout tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the one flag bit used; any non-zero value means a pass is due.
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
    // Returns false for any id; the layout has no variables to take.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
